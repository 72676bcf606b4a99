package app.network

import app.data.repository.SettingsCache
import app.stats.ApplicationStats
import app.storage.StorageException
import kotlinx.coroutines.withContext

class GetOrInitAppStatsUseCase(private val applicationStatsRepository: SettingsCache) {

    /**
     * Returns the stored stats, or stores and returns zeroed stats when none exist yet.
     */
    suspend fun getOrInit(): ApplicationStats {
        // Loading runs on the repository's own dispatcher, keeping storage access off the caller's
        // thread.
        val fromStorage = withContext(applicationStatsRepository.dispatcher) {
            // Only null triggers loading; a failing read is thrown as a StorageException.
            applicationStatsRepository.cachedSettings ?: try {
                applicationStatsRepository.queries.selectById()
            } catch (e: Exception) {
                throw StorageException("ApplicationStatsRepository", e)
            }
        }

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

        withContext(applicationStatsRepository.dispatcher) {
            // The memory value is updated before the database write.
            applicationStatsRepository.cachedSettings = initalStats
            applicationStatsRepository.queries.insertOrReplace(initalStats)
        }

        return initalStats
    }
}
