/*
 * Drives the checkout payment method picker. It shows the methods from its arguments, marks the
 * preselected one and reacts to user intents. Card and Klarna choices open a follow-up screen, and
 * the data intent that comes back pops this screen with the code and data. Other methods pop at
 * once with only the code. Google Pay stays hidden until an OnGooglePayCheck intent confirms it is
 * available on the IO dispatcher and the list is rebuilt.
 */
package paymentmethods

import payu.googlepay.CheckoutPriceRepository
import app.coroutine.BaseViewModel
import app.di.modules2.CheckoutNavigator
import app.logging.LogDispatcher
import app.logging.LogCategory
import app.theme6.PaymentMethodViewEntity
import app.theme6.PaymentMethodsScreenState
import app.theme6.UnavailableMethodDialogState
import checkout2.PaymentMethodCode
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import feature.payment.card.PaymentCardScreen
import feature.payment.klarna.KlarnaCategoriesScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PaymentMethodsViewModel(
    private val args: PaymentMethodsScreenArgs,
    private val moduleNavigator: CheckoutNavigator,
    private val googlePayAvailabilityProvider: CheckoutPriceRepository
) : BaseViewModel() {

    /**
     * Starts with Google Pay left out, so it stays hidden unless a later check adds it back.
     * filterPaymentMethods can read this.args here because constructor properties are initialised
     * before this property.
     */
    private val _state = MutableStateFlow(
        PaymentMethodsScreenState(
            paymentMethods = filterPaymentMethods(
                args = args,
                methodsToExclude = listOf(PaymentMethodCode.GOOGLE_PAY)
            ),
            paymentMethodBannerState = args.paymentMethodBannerState
        )
    )

    fun onIntent(intent: PaymentMethodsIntent) {
        // Card and Klarna intents with null data are ignored, so the screen stays open and no
        // result is sent.
        when (intent) {
            is OnCardDataSelected -> intent.data?.let { selectedData ->
                moduleNavigator.popWithResult(
                    NavigationResult(
                        ChoosePaymentMethodNavResult(
                            PaymentMethodCode.CARD,
                            selectedData
                        )
                    )
                )
            }

            is OnKlarnaSelected -> intent.data?.let { selectedData ->
                moduleNavigator.popWithResult(
                    NavigationResult(
                        ChoosePaymentMethodNavResult(
                            PaymentMethodCode.KLARNA,
                            selectedData
                        )
                    )
                )
            }

            is OnMethodSelected -> onMethodSelected(intent.code)
            OnUnavailableMethodTapped ->
                _state.update {
                    // Shows a new default dialog state; OnDialogDismissed clears it back to null.
                    it.copy(dialogState = UnavailableMethodDialogState())
                }

            OnDialogDismissed -> _state.update { it.copy(dialogState = null) }
            OnGooglePayCheck -> loadGooglePayState()
        }
    }

    private fun onMethodSelected(code: PaymentMethodCode) {
        // Any code other than card and Klarna pops straight back with only the code and no extra
        // data.
        when (code) {
            // Card needs the posId of the first argument entry with the CARD code. Without one,
            // nothing is navigated and only a warning is logged.
            PaymentMethodCode.CARD -> {
                val posId = args.paymentMethods.firstOrNull { it.code == code }
                    ?.paymentMethodAdditionalData
                    ?.posId

                if (posId != null) {
                    moduleNavigator.navigateTo(PaymentCardScreen.newInstance(PaymentCardScreenArgs(posId)))
                } else {
                    LogDispatcher.logWarning(
                        "Unable to select payu_gateway_card payment - not found posId (2)",
                        androidx.concurrent.futures.c_2(),
                        LogCategory.ALL
                    )
                }
            }

            PaymentMethodCode.KLARNA -> {
                // methodId is null when the extra data is not Klarna data, and the Klarna screen
                // still opens with that null.
                val methodId =
                    (args.paymentExtraData as? PaymentExtraData.KlarnaData)?.methodId
                KlarnaCategoriesScreen.newInstance(
                    KlarnaCategoriesScreenArgs(
                        methodId
                    )
                ).let {
                    moduleNavigator.navigateTo(it)
                }
            }

            else -> moduleNavigator.popWithResult(
                NavigationResult(ChoosePaymentMethodNavResult(code))
            )
        }
    }

    private fun loadGooglePayState() {

        launchCatching(
            Dispatchers.IO,
            {
                val isGooglePayAvailable = googlePayAvailabilityProvider.verifyGooglePay()

                // When Google Pay is available the full list is rebuilt; otherwise Google Pay is
                // filtered out again, as in the initial state.
                val methods = if (isGooglePayAvailable) {
                    filterPaymentMethods(
                        args = args,
                        methodsToExclude = emptyList()
                    )
                } else {
                    filterPaymentMethods(
                        args = args,
                        methodsToExclude = listOf(PaymentMethodCode.GOOGLE_PAY)
                    )
                }

                // Only paymentMethods is replaced, so the dialog and banner state survive the
                // refresh.
                _state.update {
                    it.copy(paymentMethods = methods)
                }
            },
            { }
        )
    }

    /**
     * Marks an entry as selected by comparing with this.args.selectedPaymentMethodCode, not the
     * args parameter. If no code matches, nothing is selected. Example: methods CARD and
     * GOOGLE_PAY, with GOOGLE_PAY excluded and CARD selected, give one selected CARD entry.
     */
    fun filterPaymentMethods(
        args: PaymentMethodsScreenArgs,
        methodsToExclude: List<PaymentMethodCode>
    ) = args.paymentMethods
        .filter { it.code !in methodsToExclude }
        .map { paymentMethod ->
            PaymentMethodViewEntity(
                paymentMethod = paymentMethod,
                isSelected = paymentMethod.code == this.args.selectedPaymentMethodCode
            )
        }
}
