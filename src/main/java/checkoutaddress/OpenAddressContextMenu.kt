/*
 * Intent asking to show the context menu dialog for an address.
 */
package checkoutaddress

import welrevo.AddressItemViewEntity

internal data class OpenAddressContextMenu(
    val address: AddressItemViewEntity,
) : AddressesListIntent
