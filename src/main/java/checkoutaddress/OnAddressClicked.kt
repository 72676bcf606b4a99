/*
 * Intent sent when the user picks an address from the list.
 */
package checkoutaddress

import welrevo.AddressItemViewEntity

internal data class OnAddressClicked(
    val address: AddressItemViewEntity,
) : AddressesListIntent
