package appupdate

import app.database.AppConfig
import app.di11.MoshiHolder
import app.market.SQLAppUpdateConfigItem
import app.update2.AppUpdateConfig
import app.version.AppVersion
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The update config in force (SQLAppUpdateConfigItem), with the copy last read or written kept in
 * memory until it is cleared.
 */
class AppUpdateConfigStore(database: AppConfig, moshiProvider: MoshiHolder) {
    private val queries = database.appUpdateConfigItemQueries
    private val versionAdapter = moshiProvider.moshi.adapter(AppVersion::class.java)
    private var cachedValue: AppUpdateConfig? = null

    suspend fun read(): AppUpdateConfig? = cachedValue ?: withContext(Dispatchers.IO) {
        queries.select()?.let {
            AppUpdateConfig(
                Date(it.hardExpirationDate),
                // The row has no column for the flag: a stored config is one already applied.
                false,
                it.androidLatestVersion?.let(versionAdapter::fromJson),
                it.androidForceUpdateToMinVersion?.let(versionAdapter::fromJson),
                it.configVersion,
            )
        }
    }.also { cachedValue = it }

    suspend fun save(config: AppUpdateConfig) {
        withContext(Dispatchers.IO) {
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
        cachedValue = config
    }

    fun clearCachedValue() {
        cachedValue = null
    }
}
