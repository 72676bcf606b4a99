/*
 * Intent asking to open the edit form for the given address.
 */
package checkoutaddress

import welrevo.AddressItemViewEntity

internal data class OnUpdateAddressClicked(
    val address: AddressItemViewEntity,
) : AddressesListIntent
