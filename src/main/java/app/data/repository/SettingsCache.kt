package app.data.repository

import app.database.AppConfig
import app.stats.ApplicationStats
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

}
