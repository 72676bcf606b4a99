/*
 * Scrolls the list to an item index, treating -1 as the first item.
 */
package app.productpage2

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.ScrollToPageSuspend(pageIndex: Int) {
    val targetPage = if (pageIndex == -1) 0 else pageIndex
    scrollToItem(targetPage)
}
