/*
 * Bundles the navigator, the main and delivery address form view models and the checkout submit
 * use case that submitCheckoutAction drives, alongside error, loading and lazily built payment
 * state.
 */
package checkout.address

import androidx.lifecycle.ViewModel
import app.addressform.AddressFormViewModel
import app.checkout.SubmitCheckoutUseCase
import app.di.modules2.CheckoutNavigator
import kotlinx.coroutines.flow.MutableStateFlow

class AddressFormsViewModel(
  val moduleNavigator: CheckoutNavigator,
  val mainAddressForm: AddressFormViewModel,
  val deliveryAddressForm: AddressFormViewModel,
  val saveAddressUseCase: SubmitCheckoutUseCase,
) : ViewModel() {

  /**
   * This is branch 0 of the supplier, so the first read creates
   * MutableStateFlow(PaymentModel(false)) and later reads reuse that same flow.
   */
  val lazyState = lazy(PreviewStateSupplier(0))
  val errorState = MutableStateFlow(null)
  val loadingFlag = MutableStateFlow(false)
}
