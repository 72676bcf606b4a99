package app.data.repository

import app.database.AppConfig
import app.di11.MoshiHolder
import app.update2.AppUpdateConfig
import app.version.AppVersion
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cache starts empty; loadAll does not fill it.
 */
internal class RecentSearchWriter(
    database: AppConfig,
    moshiProvider: MoshiHolder
) {
    private val moshi = moshiProvider.moshi
    private val queries = database.appUpdateConfigItemQueries

    private val dispatcher = Dispatchers.IO

    var cache: AppUpdateConfig? = null

    /**
     * Runs the getter on the IO dispatcher and returns null when it yields no config.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAll(): AppUpdateConfig? =
        withContext(dispatcher, AppUpdateConfigGetter(this, null) as suspend CoroutineScope.() -> AppUpdateConfig?)

    /**
     * Reads the stored config row, its versions in the JSON form that
     * appupdate.AppUpdateConfigStore writes. Returns null when no row exists; configUpdateRequired
     * is always false in a config built here.
     */
    fun selectConfig(): AppUpdateConfig? = queries.select()?.let {
        val versionAdapter = moshi.adapter(AppVersion::class.java)
        AppUpdateConfig(
            Date(it.hardExpirationDate),
            false,
            it.androidLatestVersion?.let(versionAdapter::fromJson),
            it.androidForceUpdateToMinVersion?.let(versionAdapter::fromJson),
            it.configVersion,
        )
    }
}
