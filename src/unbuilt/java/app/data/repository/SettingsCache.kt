package app.data.repository

import app.database.AppDatabase
import app.stats.ApplicationStats
import kotlinx.coroutines.Dispatchers

/**
 * cachedSettings stays null until something outside this class assigns it.
 */
internal class SettingsCache(
    database: AppDatabase
) {
    var cachedSettings: ApplicationStats? = null
    private val dispatcher = Dispatchers.IO
    private val queries = database.settingsQuery

}
