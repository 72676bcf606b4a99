/*
 * List screen state holding the address kind, its rows and an optional context menu.
 */
package welrevo

import address.AddressKind

internal data class WelreVoListScreenState(
    val addressType: AddressKind,
    val addresses: List<AddressItemViewEntity>,
    val dialogState: AddressContextMenuDialogState? = null,
)
