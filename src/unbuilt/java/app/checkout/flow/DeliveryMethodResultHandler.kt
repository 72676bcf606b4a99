/*
 * Holds a chosen delivery method result and, when invoked, suspends while passing it to the
 * checkout view model.
 */
package app.checkout.flow

import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult

class DeliveryMethodResultHandler(
    private val viewModel: CheckoutViewModel,
    private val result: ChooseDeliveryMethodNavResult
) {
    
    suspend operator fun invoke() {
        viewModel.onDeliveryMethodSelected(result)
    }
}
