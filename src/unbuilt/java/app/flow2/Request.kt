/*
 * Acts on each collected value according to kind, casting holder to what that kind needs. Kind 0
 * sends into a producer channel, 1 and any unlisted kind check checkout payment data and launch a
 * request, 2 sets a marketing bar flag, 3 starts stylus handwriting, and 4 launches an account
 * request. A holder or value of the wrong type throws ClassCastException.
 */
package app.flow2

import account.AccountLaunchBlock
import android.os.Build
import android.view.View
import callbacks.ViewModelCallback
import checkout.CheckoutCallback
import checkout.CheckoutLaunchBlock
import app.checkout.flow.CheckoutViewModel
import checkout.ui.CheckoutScreenState
import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import events.eventOf
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import launching.launchRequest
import app.home.promo.MarketingBarState
import app.home.promo.MarketingBarViewModel
import checkout2.PaymentMethodCode
import summary.CheckoutSummaryCallback
import summary.CheckoutSummaryLaunchBlock
import checkout.action.CheckoutSummaryViewModel
import checkout.summary.CheckoutSummaryScreenState

class Request(
    val holder: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Sets invalidPaymentMethodEvent when Google Pay is chosen but not verified, or when card or
     * Klarna is chosen without matching extra data. At most one check can fire, because they need
     * different payment codes. The checkout request is launched in every case.
     */
    suspend fun emitState(screenState: CheckoutScreenState) {
        val viewModel = holder as CheckoutViewModel
        val googlePayResponse = screenState.checkoutResponse.takeIf {
            it.selectedPaymentMethodCode == PaymentMethodCode.GOOGLE_PAY
        }
        if (googlePayResponse != null && !viewModel.googlePayAvailabilityProvider.verifyGooglePay()) {
            viewModel.state.value = viewModel.state.value.copy(
                invalidPaymentMethodEvent = eventOf(googlePayResponse),
            )
        }
        // Card and Klarna payments need their extra data
        val response = screenState.checkoutResponse.takeIf { response ->
            when (response.selectedPaymentMethodCode) {
                // Example: CARD with null or KlarnaData extra data is flagged; CARD with CardData
                // passes.
                PaymentMethodCode.CARD -> screenState.paymentExtraData !is PaymentExtraData.CardData
                PaymentMethodCode.KLARNA -> screenState.paymentExtraData !is PaymentExtraData.KlarnaData
                else -> false
            }
        }
        if (response != null) {
            viewModel.state.value = viewModel.state.value.copy(
                invalidPaymentMethodEvent = eventOf(response),
            )
        }
        viewModel.launchRequest(
            block = CheckoutLaunchBlock(viewModel, null),
            callback = CheckoutCallback(viewModel, 2),
        )
    }

    /**
     * Same checks and launch as emitState, applied to the summary view model's viewState with the
     * summary launch block and callback.
     */
    suspend fun emitValue(value: CheckoutSummaryScreenState) {
        val viewModel = holder as CheckoutSummaryViewModel
        val googlePayResponse = value.checkoutResponse.takeIf {
            it.selectedPaymentMethodCode == PaymentMethodCode.GOOGLE_PAY
        }
        if (googlePayResponse != null && !viewModel.googlePayAvailabilityProvider.verifyGooglePay()) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                invalidPaymentMethodEvent = eventOf(googlePayResponse),
            )
        }
        // Card and Klarna payments need their extra data
        val response = value.checkoutResponse.takeIf { response ->
            when (response.selectedPaymentMethodCode) {
                PaymentMethodCode.CARD -> value.paymentExtraData !is PaymentExtraData.CardData
                PaymentMethodCode.KLARNA -> value.paymentExtraData !is PaymentExtraData.KlarnaData
                else -> false
            }
        }
        if (response != null) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                invalidPaymentMethodEvent = eventOf(response),
            )
        }
        viewModel.launchRequest(
            block = CheckoutSummaryLaunchBlock(viewModel, null),
            callback = CheckoutSummaryCallback(viewModel, 3),
        )
    }

    /**
     * Kinds 0 to 4 are matched explicitly; every other kind is treated as a checkout summary
     * state.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // send suspends while the channel buffer is full, so a slow consumer holds back
                // this collector.
                @Suppress("UNCHECKED_CAST")
                val wrapper = holder as ProducerScope<Any?>
                // Null values travel through the channel as a marker object
                wrapper.send(value ?: cj0.c_2.b)
            }

            1 -> emitState(value as CheckoutScreenState)
            2 -> {
                // A null or non-Boolean value throws here; the bar keeps its current data and only
                // the flag changes.
                val enabled = value as Boolean
                val state = (holder as MarketingBarViewModel).state
                val data = state.value.data
                state.value = MarketingBarState(data, enabled)
            }

            3 -> {
                val server = holder as r0.p_2
                // The emitted value is unused; below SDK 34 the emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    server.s().startStylusHandwriting(server.b as View)
                }
            }

            // The value is ignored; each emission launches a fresh account request.
            4 -> {
                val account = holder as AccountViewModel
                account.launchRequest(
                    block = AccountLaunchBlock(account, null),
                    callback = ViewModelCallback(account, 3),
                )
            }

            else -> emitValue(value as CheckoutSummaryScreenState)
        }
    }

}
