/*
 * Jumps the given lazy list state to its first item, without animation.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyListState as FavoriteStateHolder

internal suspend fun cartSuspendLambda(
    cartService: FavoriteStateHolder,
) {
    cartService.scrollToItem(0)
}
