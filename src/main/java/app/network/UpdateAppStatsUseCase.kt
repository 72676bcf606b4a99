package app.network

import app.data.repository.SettingsCache
import app.data.repository.ApplicationStatsSaver
import app.stats.ApplicationStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class UpdateAppStatsUseCase(private val getOrInitAppStatsUseCase: GetOrInitAppStatsUseCase, private val applicationStatsRepository: SettingsCache) {

    /**
     * Read, transform and save are separate steps, so two concurrent calls can both read the same
     * stats and the later save wins.
     */
    suspend fun updateStats(update: (ApplicationStats) -> ApplicationStats) {
        // Falls back to zeroed stats, so the update function never receives null.
        val currentStats = getOrInitAppStatsUseCase.getOrInit()
        val updatedStats = update(currentStats)

        // Only the updated value is saved; if the update function throws, nothing is written.
        // The memory value is updated before the database write.
        @Suppress("UNCHECKED_CAST")
        withContext(
            applicationStatsRepository.dispatcher,
            ApplicationStatsSaver(applicationStatsRepository, updatedStats, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
