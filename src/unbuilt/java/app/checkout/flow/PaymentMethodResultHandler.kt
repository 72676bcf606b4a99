/*
 * Holds a chosen payment method result and, when invoked, suspends while passing it to the
 * checkout view model.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult

class PaymentMethodResultHandler(
    private val viewModel: CheckoutViewModel,
    private val result: ChoosePaymentMethodNavResult
) {
    
    suspend operator fun invoke() {
        viewModel.onPaymentMethodSelected(result)
    }
}
