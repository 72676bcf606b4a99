/*
 * Intent carrying the result returned from the new-address form after adding.
 */
package checkoutaddress

import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult

internal data class OnAddressAdded(
    val result: CheckoutNewAddressNavResult,
) : AddressesListIntent
