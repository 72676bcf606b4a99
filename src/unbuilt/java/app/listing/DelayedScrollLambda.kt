/*
 * Returns at once when the list has no pending scroll; otherwise it waits snapDuration and then
 * settles the scroll connection at its end.
 */
package app.listing

import app.lazylist.FavoriteStateHolder
import app.menu.snapDuration
import kotlinx.coroutines.delay

suspend fun DelayedScrollLambda(
    scrollableState: FavoriteStateHolder,
    scrollState: ListNestedScrollConnection,
) {
    if (scrollableState.pendingScroll.isEmpty()) {
        return
    }
    delay(snapDuration)
    scrollState.settleAtEnd()
}
