package app.base3

import app.pricing.ProductId
import com.valvotra.thesign.resources.Label
import app.actionmenu.ActionMenuState
import app.collections.EmptyItems

/**
 * Context menu for one favourites row; contextItemIndex records its position in the rows.
 */
internal data class ProductContextMenuState(
    override val title: Label,
    val contextItemIndex: Int,
    val contextItem: DefaultFavouritesRowState,
    val goldSubscriptionProductId: ProductId?,
    override val items: List<Any> = EmptyItems
) : ActionMenuState
