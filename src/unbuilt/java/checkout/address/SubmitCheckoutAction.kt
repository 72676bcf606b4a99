/*
 * Submits the checkout address forms and routes the outcome. The main form is always sent, and the
 * delivery form only when the payment model asks for delivery. On success the flow either replaces
 * the current screen with the checkout screen or goes back. On a form failure the field errors are
 * shown on the form that the failure type points to.
 */
package checkout.address

import addressform.AddressFormState
import addressforms.PaymentModel
import addressmapping.toAddressSource
import screens2.CheckoutScreen
import checkout2.AddressFormType.DeliveryBilling
import checkout2.AddressFormType.DeliveryWithBilling
import checkout2.AddressFormType.Invoice
import checkout2.AddressFormFailure
import checkout2.Success
import com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs

suspend fun submitCheckoutAction(
  viewModel: AddressFormsViewModel,
  mainAddress: AddressFormState,
  deliveryAddress: AddressFormState,
  request: PaymentModel,
) {
  val mainSource = mainAddress.toAddressSource()
  val deliverySource = if (request.withDelivery) deliveryAddress.toAddressSource() else null
  when (val result = viewModel.saveAddressUseCase.submitOrderWithBilling(mainSource, deliverySource)) {
    is Success -> {
      val checkoutResponse = result.checkoutResponse
      if (checkoutResponse != null) {
        val screenArgs = CheckoutScreenArgs(checkoutResponse)
        viewModel.moduleNavigator.navigateReplacing(CheckoutScreen().also { it.args = screenArgs })
      } else {
        viewModel.moduleNavigator.navigateBack()
      }
    }
    is AddressFormFailure -> {
      val (type, formResponse) = result
      when (type) {
        // Invoice failures land on the delivery form, while both delivery billing types land on
        // the main form.
        Invoice -> viewModel.deliveryAddressForm.showFieldErrors(formResponse.fieldErrors, false)
        DeliveryBilling, DeliveryWithBilling -> viewModel.mainAddressForm.showFieldErrors(formResponse.fieldErrors, false)
      }
    }
  }
}
