/*
 * Writes the app update config to the database and keeps the config last saved in memory until
 * clearCachedValue drops it.
 */
package appupdate

import app.database.AppConfig
import app.di11.MoshiHolder
import app.market.SQLAppUpdateConfigItem
import app.update2.AppUpdateConfig
import app.version.AppVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The update config in force (SQLAppUpdateConfigItem), with the copy last written kept in memory
 * until it is cleared.
 */
class AppUpdateConfigStore(database: AppConfig, moshiProvider: MoshiHolder) {
    private val queries = database.appUpdateConfigItemQueries
    private val versionAdapter = moshiProvider.moshi.adapter(AppVersion::class.java)
    private var cachedValue: AppUpdateConfig? = null

    suspend fun save(config: AppUpdateConfig) {
        withContext(Dispatchers.IO) {
            // The row id is always 1. The expiry date is stored as epoch milliseconds, and each
            // version as Moshi JSON, or null when unset.
            queries.insert(
                SQLAppUpdateConfigItem(
                    1,
                    config.hardExpirationDate.time,
                    config.androidLatestVersion?.let(versionAdapter::toJson),
                    config.androidForceUpdateToMinVersion?.let(versionAdapter::toJson),
                    config.configVersion,
                )
            )
        }
        // The cache is set only after the database write returns, so a failing write leaves the
        // previous cached value in place.
        cachedValue = config
    }

    fun clearCachedValue() {
        cachedValue = null
    }
}
