/*
 * Builds a Google Pay payment request from the checkout total and starts loading payment data; no
 * order is created here. The cart's currency code and amount come from the checkout's price cart.
 * The description is a string resource resolved with the Google Pay service context. The returned
 * task is stored in UI state as a GooglePayPaymentState alongside the order. If no request or no
 * task comes back, the UI state is left unchanged.
 */
package checkout.action

import app.payment2.GooglePayPaymentState
import checkout2.CheckoutResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.valvotra.thesign.resources.Label
import com.payu.android.front.sdk.payment_library_google_pay_module.builder.Cart
import com.payu.android.front.sdk.payment_library_google_pay_module.model.Currency
import com.payu.android.front.sdk.payment_library_google_pay_module.service.GooglePayUtil
import pl.jaltavik.eobuwieapp.R
import text.fromRes

class GooglePayLauncher(
    val viewModel: CheckoutSummaryViewModel,
    val order: CheckoutResponse,
    val posId: String
) {
    operator fun invoke() {
        // For example, a total of 49.99 becomes 4999; intValue drops digits past the second
        // decimal, so 12.345 becomes 1234.
        val cart = Cart.Builder()
            .withCurrency(
                Currency.valueOf(
                    order.cartDetails.priceCart.total.currency.code
                )
            )
            // Total price in minor currency units
            .withTotalPrice(
                order.cartDetails.priceCart.total.amount.movePointRight(2).intValue()
            )
            .build()
        val description = Label.fromRes(R.string.apple_pay_google_pay_payment_description)
            .resolve(viewModel.googlePayService.context)
        val request: PaymentDataRequest? = GooglePayUtil.createPaymentDataRequest(
            cart,
            posId, description
        )
        val task: Task<PaymentData>? = request?.let {
            viewModel.googlePayService.paymentsClient.value.loadPaymentData(it)
        }
        if (task != null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                paymentToProcess = GooglePayPaymentState(
                    cartOrder = order,
                    paymentDataFuture = task
                )
            )
        }
    }
}
