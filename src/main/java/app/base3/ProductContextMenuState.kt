/*
 * Holds the action menu for one favourites row, keeping the row and its index next to the title.
 */
package app.base3

import app.pricing.ProductId
import com.valvotra.thesign.resources.Label
import app.actionmenu.ActionMenuItemState
import app.actionmenu.ActionMenuState
import app.collections.EmptyItems

/**
 * Items default to EmptyItems when none are passed.
 */
data class ProductContextMenuState(
    val title: Label,
    val contextItemIndex: Int,
    val contextItem: DefaultFavouritesRowState,
    val goldSubscriptionProductId: ProductId?,
    override val items: List<ActionMenuItemState> = EmptyItems
) : ActionMenuState
