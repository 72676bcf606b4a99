package app.data.repository

import app.database.AppConfig
import app.stats.ApplicationStats
import app.storage.StorageException
import kotlinx.coroutines.Dispatchers

/**
 * cachedSettings stays null until something outside this class assigns it.
 */
class SettingsCache(
    database: AppConfig
) {
    var cachedSettings: ApplicationStats? = null
    val dispatcher = Dispatchers.IO
    val queries = database.settingsQuery

    /**
     * Reads the stored stats row; null when none is stored. A failing read is thrown as a
     * StorageException.
     */
    fun selectStats(): ApplicationStats? = try {
        queries.selectById()
    } catch (e: Exception) {
        throw StorageException("ApplicationStatsRepository", e)
    }
}
