/*
 * Reads the shown-animation flags, preferring the repository's cached value over the table's
 * single row.
 */
package app.data.repository

import app.state.anim.ShownAnimations
import app.util.toBoolean

internal class ShownAnimationsLoader(
    private val repository: ShownAnimationsRepository,
) {

    suspend fun load(): ShownAnimations? {
        repository.cachedAnimations?.let { return it }

        // Stored longs become Booleans, and no row gives null. A row read here is not put into the
        // cache.
        return repository
            .queries
            .selectById()
            .executeAsOneOrNull()
            ?.let { ShownAnimations(it.cartItemAnimationShown.toBoolean(), it.listingItemAnimationShown.toBoolean()) }
    }
}
