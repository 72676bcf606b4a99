package app.data.repository

import app.cash.sqldelight.db.QueryResult
import app.market.LongTriple
import app.model.ShownAnimations
import app.util.toLong

internal class ShownAnimationsSaver(
    private val repository: ShownAnimationsRepository,
    private val shownAnimations: ShownAnimations,
) {
    fun save(): QueryResult<Long> {
        // The cache is updated before the write, so a failing save still leaves the new flags
        // visible to the loader.
        repository.cachedAnimations = shownAnimations

        // The table holds a single row with id 1
        return repository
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
