/*
 * Dialog event pairing context menu state with the chosen String id.
 */
package app.cart

import cart.dialog.CartItemContextMenuState

data class OnContextMenuItemClicked(val actionMenuState: CartItemContextMenuState, val id: String) : DialogEvent()
