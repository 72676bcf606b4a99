package app.network

import app.data.repository.SettingsCache
import app.stats.ApplicationStats
import app.data.repository.ApplicationStatsLoader
import app.data.repository.ApplicationStatsSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class GetOrInitAppStatsUseCase(private val applicationStatsRepository: SettingsCache) {

    /**
     * Returns the stored stats, or stores and returns zeroed stats when none exist yet.
     */
    suspend fun getOrInit(): ApplicationStats {
        // Loading runs on the repository's own dispatcher, keeping storage access off the caller's
        // thread.
        // Only null triggers loading; a failing read is thrown as a StorageException.
        val fromStorage = withContext(
            applicationStatsRepository.dispatcher,
            ApplicationStatsLoader(applicationStatsRepository, null) as suspend CoroutineScope.() -> ApplicationStats?,
        )

        // A null result means nothing is stored yet, so zeroed stats are written and returned.
        return fromStorage ?: initStats()
    }

    /**
     * Overwrites whatever is stored with all-zero counters and returns the same instance.
     */
    suspend fun initStats(): ApplicationStats {
        val initalStats = ApplicationStats(
            timesAppOpened = 0,
            consecutiveDaysAppOpened = 0,
            totalDaysAppOpened = 0,
            nextRatingThanks = 0,
        )

        // The memory value is updated before the database write.
        withContext(
            applicationStatsRepository.dispatcher,
            ApplicationStatsSaver(applicationStatsRepository, initalStats, null) as suspend CoroutineScope.() -> Unit,
        )

        return initalStats
    }
}
