/*
 * Builds the lazy-column contents as a callable. It emits one row per ProductListItem, keyed by
 * uid and grouped by content type so compositions can be reused. One CMS footer always follows the
 * rows.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyListScope

class ListingLazyColumnContent(
    private val items: List<ProductListItem>,
    private val showFooter: Boolean,
    private val onItemClick: (ProductListItem) -> Unit,
    private val rowsState: RowsState,
    private val callbacks: CmsContentCallbacks,
    private val bottomPadding: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Keys must be unique within a lazy list, so two items sharing a uid make Compose throw.
        // With a single item, drop and isLastItem are both true.
        lazyColumn.items(
            count = items.size,
            key = { index -> items[index].uid },
            contentType = { index -> items[index].contentType.value },
            itemContent = { index ->
                items[index].ProductItemContent(
                    drop = index == 0,
                    isLastItem = index == items.lastIndex,
                    showFooter = showFooter,
                    onClick = onItemClick,
                    rowsState = rowsState,
                    callbacks = callbacks,
                )
            },
        )

        // The footer is added even when the list is empty, whatever showFooter is.
        lazyColumn.item {
            CmsFooterComponent(bottomPadding = bottomPadding)
        }
    }
}
