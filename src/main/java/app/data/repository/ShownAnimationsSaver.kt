/*
 * Stores the shown-animation flags in the repository cache and in the table, so later loads read
 * them from memory.
 */
package app.data.repository

import app.market.LongTriple
import app.state.anim.ShownAnimations
import app.util.toLong

internal class ShownAnimationsSaver(
    private val repository: ShownAnimationsRepository,
    private val shownAnimations: ShownAnimations,
) {
    fun save() {
        // The cache is set before the database write, so the new flags stay cached even if the
        // save throws.
        repository.cachedAnimations = shownAnimations

        // The table holds a single row with id 1
        repository
            .queries
            .save(
                LongTriple(
                    1L,
                    shownAnimations.cartItemAnimationShown.toLong(),
                    shownAnimations.listingItemAnimationShown.toLong(),
                ),
            )
    }
}
