/*
 * Holds the preferences table queries, a concurrent string cache over them, and the dispatcher
 * that PreferenceStore runs them on.
 */
package app.data.repository

import app.database.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentHashMap

class PreferencesRepository(
    database: AppConfig,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    val cache: MutableMap<String, String> = ConcurrentHashMap()

    val queries = database.preferencesItemQueries

    /**
     * On a cache miss this queries the table. Absent keys stay uncached, so they query again on
     * every call.
     */
    fun getCachedValue(key: String) = cache[key]
        ?: queries.selectByKey(key).executeAsOneOrNull()?.value?.also { value ->
            cache[key] = value
        }
}
