/*
 * Builds the state that is shown from the stored component state, the favourite product ids and
 * the marketing-bar flag; ProductCarouselViewModel combines all three through it. Pager items are
 * flattened first, so only the selected tab's items follow the tabs component. Then every product
 * in a Ready carousel gets its favourite flag from the id set, and every MarketingBar takes the
 * closed flag.
 */
package app.carousel

import app.pricing.ProductId
import homefeed.sections.CarouselContent
import homefeed.sections.CmsMainCategoriesPagerItem
import homefeed.sections.MarketingBar
import homefeed.sections.Ready

internal fun produceState(
    state: CmsComponentState,
    favouriteIds: Set<ProductId>,
    isMarketingBarClosed: Boolean,
): CmsComponentState {
    // Raw id values go into a set so each product lookup below is a hash check.
    val favouriteIdsSet = favouriteIds.map { it.value }.toSet()

    // A tabs component is followed by the items of its currently selected tab.
    val list = state.items.flatMap { item ->
        when (item) {
            is CmsMainCategoriesPagerItem -> {
                val tabsComponent = listOf(item)
                // Example: tabs with categoryIds A and B and B selected yield the pager followed
                // by B's items only, while A's items are dropped from the output.
                val activeItems = item.items.filter { it.categoryId == item.selectedCategoryId }.map { it.item }
                tabsComponent + activeItems
            }

            else -> listOf(item)
        }
    }
    return CmsComponentState(
        list.map { item ->
            when (item) {
                is CarouselContent -> {
                    val component = item.carouselState
                    // Loading and error carousels have no products to mark, so they pass through
                    // unchanged.
                    if (component is Ready) {
                        item.withCarouselState(
                            component.copy(
                                items = component.items.map { product ->
                                    product.copy(
                                        isFavourite = favouriteIdsSet.contains(product.id.value),
                                    )
                                },
                            ),
                        )
                    } else {
                        item
                    }
                }

                is MarketingBar -> {
                    item.copy(isClosed = isMarketingBarClosed)
                }

                else -> item
            }
        },
    )
}
