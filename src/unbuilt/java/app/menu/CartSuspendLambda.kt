package app.menu

import favorites.FavoriteStateHolder

/**
 * Moves the given FavoriteStateHolder to position zero.
 */
internal suspend fun cartSuspendLambda(
    cartService: FavoriteStateHolder,
) {
    cartService.moveTo(0)
}
