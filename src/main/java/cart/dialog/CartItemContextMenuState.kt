/*
 * Holds the context menu state for one cart item: the item, its cart, an optional gold
 * subscription product id and the menu entries. The footer label is the item's product name, and
 * the menu is always dismissible. The companion factories build three entries, one each for moving
 * the item to favourites, changing its size and removing it. Each factory reads its icon from
 * LocalResourceCatalog through the given composer. The opt-in is needed because Composer.consume
 * is internal Compose API.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package cart.dialog

import androidx.compose.runtime.Composer
import app.actionmenu.ActionMenuItemState
import app.actionmenu.ActionMenuState
import app.cart4.StoreCart
import app.cart2.StoreCartItem
import app.resources.LocalResourceCatalog
import app.measure.toLabel
import app.pricing.ProductId
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class CartItemContextMenuState(
    val contextItem: StoreCartItem,
    val storeCart: StoreCart,
    val goldSubscriptionProductId: ProductId?,
    override val items: List<ActionMenuItemState>,
) : ActionMenuState, DialogState {

    /**
     * Builds the state with no menu entries. Because this is a data class, entries can be supplied
     * afterwards through copy.
     */
    constructor(
        contextItem: StoreCartItem,
        storeCart: StoreCart,
        goldSubscriptionProductId: ProductId?,
    ) : this(
        contextItem = contextItem,
        storeCart = storeCart,
        goldSubscriptionProductId = goldSubscriptionProductId,
        items = emptyList(),
    )

    /**
     * The label is recomputed on each read, so it always follows the current contextItem.
     */
    override val footerLabel: Label
        get() = contextItem.productDetails.name.toLabel()

    override val isDismissible: Boolean = true

    companion object {
        /**
         * The id and uiTestTag strings identify the entry. The icon is resolved from the
         * composition the composer belongs to.
         */
        fun createMoveToFavouritesAction(composer: Composer): ActionMenuItemState = ActionMenuItemState(
            id = "MOVE_TO_FAVOURITES",
            title = Label.fromResource(R.string.cart_more_actions_move_to_favourites),
            icon = composer.consume(LocalResourceCatalog).moveToFavouritesIcon,
            uiTestTag = "cartActionMoveToFavourites",
        )

        fun createChangeSizeAction(composer: Composer): ActionMenuItemState = ActionMenuItemState(
            id = "CHANGE_SIZE",
            title = Label.fromResource(R.string.cart_more_actions_change_size),
            icon = composer.consume(LocalResourceCatalog).changeSizeIcon,
            uiTestTag = "cartActionChangeSize",
        )

        fun createRemoveItemAction(composer: Composer): ActionMenuItemState = ActionMenuItemState(
            id = "REMOVE_ITEM",
            title = Label.fromResource(R.string.cart_more_actions_remove_item),
            icon = composer.consume(LocalResourceCatalog).removeItemIcon,
            uiTestTag = "cartActionRemoveItem",
        )
    }
}
