package app.data.repository

import app.database.AppDatabase
import app.market.MoshiHolder
import app.update2.AppUpdateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cache starts empty; loadAll does not fill it.
 */
internal class RecentSearchWriter(
    database: AppDatabase,
    moshiProvider: MoshiHolder
) {
    private val moshi = moshiProvider.moshi
    private val queries = database.appConfigQuery

    private val dispatcher = Dispatchers.IO

    var cache: AppUpdateConfig? = null

    /**
     * Runs the getter on the IO dispatcher and returns null when it yields no config.
     */
    suspend fun loadAll(): AppUpdateConfig? =
        withContext(dispatcher) {
            AppUpdateConfigGetter().invoke()
        }
}
