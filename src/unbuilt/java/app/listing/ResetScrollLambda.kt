package app.listing

import app.lazylist.FavoriteStateHolder

/**
 * Scrolls the list back to the top and clears the bar progress and offset.
 */
suspend fun ResetScrollLambda(
    scrollableState: FavoriteStateHolder,
    scrollState: ListNestedScrollConnection,
) {
    FavoriteStateHolder.animateTo(scrollableState, 0)
    scrollState.setProgress(0f)
    scrollState.updateOffset(0f)
}
