/*
 * Composable item slot that renders one paging row by its type: product rows become a weighted
 * card row, CMS rows a carousel, loading rows a single loading placeholder, and error rows an
 * error row with retry. Every product and retry callback is built from the one onItemClick handler
 * and remembered, so recomposition reuses it until the handler or row changes. Rows of any other
 * type draw nothing.
 */
package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.remember
import app.animation.content.DeferredTaskRunner
import app.cms.CmsComponentErrorHandler
import app.common.CloseableHelper
import app.di.modules.CmsViewModelsProvider
import app.errors.ErrorComposables
import app.lazylist.ItemScope
import app.productlisting.CmsProductListingRowState
import app.productlisting.DefaultProductListingRowState
import app.productrow.ProductRowCallback
import app.productrow.ProductRowLambda
import app.slots.ComposableItemSlot
import kotlin.jvm.internal.Lambda
import ui.paging.ErrorItem
import ui.paging.LoadingRowState
import ui.paging.PagingRowState

class ProductItemsContent(
    val items: List<PagingRowState>,
    val highlightFirst: Boolean,
    val onItemClick: Function1<Any?, Unit>,
    val eventHandler: CmsViewModelsProvider,
    val sizeProvider: CmsComponentErrorHandler,
) : Lambda<Any?>(4), ComposableItemSlot {
    @Composable
    override fun invoke(
        scope: ItemScope,
        index: Int,
    ) {
        // The index must be within items; an out-of-range index throws before any content is
        // emitted.
        val currentItem = items[index]
        when (currentItem) {
            is DefaultProductListingRowState -> {
                val currentIndex = index
                // Only the first row is highlighted, and only when highlightFirst is set: index 0
                // with true highlights, while index 3 never does.
                val shouldHighlight = (currentIndex == 0 && highlightFirst)
                // Keyed on both the handler and the row, so when a new row appears at this index
                // the callback is rebuilt rather than acting on the previous row.
                val productCallback =
                    remember(
                        onItemClick,
                        currentItem,
                    ) { ProductRowLambda(3, onItemClick, currentItem) }
                // Keyed only on the handler because the product arrives as a call argument;
                // CallbackLambda variant 1 turns it into OnFavouriteClick.
                val productFavouriteCallback =
                    remember(onItemClick) { CallbackLambda(onItemClick, 1) }
                val productRowClickCallback =
                    remember(
                        onItemClick,
                        currentItem,
                    ) { DeferredTaskRunner(5, onItemClick, currentItem) }
                val primaryCtaCallback = remember(onItemClick) { q1_2(onItemClick, 6) }
                val sponsoredLabelClickCallback =
                    remember(onItemClick) { ProductRowCallback(1, onItemClick) }

                ProductListingComposables.ProductCardsWeightedRow(
                    state = currentItem,
                    highlightFirst = shouldHighlight,
                    onProductClick = productCallback,
                    onFavoriteToggle = productFavouriteCallback,
                    onRowClick = productRowClickCallback,
                    onPrimaryCtaClick = primaryCtaCallback,
                    onSponsoredLabelClick = sponsoredLabelClickCallback,
                )
            }

            is CmsProductListingRowState -> {
                // CMS rows receive the index plus the view-model provider and error handler passed
                // into this slot.
                ProductListingComposables.ProductCarouselItem(
                    state = currentItem,
                    itemIndex = index,
                    eventHandler = eventHandler,
                    sizeProvider = sizeProvider,
                )
            }

            is LoadingRowState -> {
                CloseableHelper.LoadingRow(
                    itemCount = 1,
                    isNestedNotSupported = false,
                )
            }

            is ErrorItem -> {
                val errorItem = currentItem
                // Built without the row, so the handler is its only key.
                val retryCallback = remember(onItemClick) { DispatchAction(0, onItemClick) }
                ErrorComposables.ErrorRow(
                    item = errorItem,
                    onRetryClick = retryCallback,
                )
            }
        }
    }
}
