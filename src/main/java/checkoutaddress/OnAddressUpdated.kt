/*
 * Intent carrying the new-address form's result after an existing address was edited.
 */
package checkoutaddress

import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult

internal data class OnAddressUpdated(
    val result: CheckoutNewAddressNavResult,
) : AddressesListIntent
