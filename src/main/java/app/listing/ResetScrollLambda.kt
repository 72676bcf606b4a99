/*
 * Animates the list to item 0, then, once that suspend call returns, zeroes the connection's
 * offset through setOffset and updateOffset.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyListState as FavoriteStateHolder

suspend fun ResetScrollLambda(
    scrollableState: FavoriteStateHolder,
    scrollState: ListNestedScrollConnection,
) {
    scrollableState.animateScrollToItem(0)
    scrollState.setOffset(0f)
    scrollState.updateOffset(0f)
}
