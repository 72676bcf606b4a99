package cart.dialog

import androidx.compose.runtime.v_2
import app.actionmenu.ActionMenuItemState
import app.actionmenu.ActionMenuState
import app.cart4.StoreCart
import app.cart2.StoreCartItem
import app.compositionlocals.LocalResourceCatalog
import app.labels.asLabel
import app.pricing.ProductId
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * Context menu state for one cart item; items lists the actions offered for that item.
 */
data class CartItemContextMenuState(
    val contextItem: StoreCartItem,
    val storeCart: StoreCart,
    val goldSubscriptionProductId: ProductId?,
    override val items: List<ActionMenuItemState>,
) : ActionMenuState, DialogState {

    /**
     * Starts with no menu actions; items must be supplied through the primary constructor or copy.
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
     * The footer shows the product name of the item the menu was opened for.
     */
    override val footerLabel: Label
        get() = contextItem.productDetails.productName.asLabel()

    override val isDismissible: Boolean = true

    companion object {
        /**
         * Each factory reads its icon from LocalResourceCatalog through the composer, so it can
         * only run where that composition local can be read.
         */
        fun createMoveToFavouritesAction(composer: v_2): ActionMenuItemState = ActionMenuItemState(
            id = "MOVE_TO_FAVOURITES",
            label = Label.stringRes(R.string.cart_more_actions_move_to_favourites),
            image = composer.k(LocalResourceCatalog).moveToFavouritesIcon,
            testTag = "cartActionMoveToFavourites",
        )

        /**
         * The id string is what identifies this action when it is handled; the test tag is for UI
         * tests.
         */
        fun createChangeSizeAction(composer: v_2): ActionMenuItemState = ActionMenuItemState(
            id = "CHANGE_SIZE",
            label = Label.stringRes(R.string.cart_more_actions_change_size),
            image = composer.k(LocalResourceCatalog).changeSizeIcon,
            testTag = "cartActionChangeSize",
        )

        /**
         * The label, icon and test tag all come from the item-removal resources.
         */
        fun createRemoveItemAction(composer: v_2): ActionMenuItemState = ActionMenuItemState(
            id = "REMOVE_ITEM",
            label = Label.stringRes(R.string.cart_more_actions_remove_item),
            image = composer.k(LocalResourceCatalog).removeItemIcon,
            testTag = "cartActionRemoveItem",
        )
    }
}
