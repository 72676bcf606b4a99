/*
 * Event pairing a product context-menu state with a string id.
 */
package app.favorites

import app.base3.ProductContextMenuState

data class OnContextMenuItemClicked(
    val actionMenuState: ProductContextMenuState,
    val id: String
) : ShareEvent
