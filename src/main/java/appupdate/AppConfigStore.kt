package appupdate

import app.database.AppConfig
import app.market.SQLAppUpdateConfigItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored app update config (its config version goes out with each BFF request); null until one
 * is stored.
 */
class AppConfigStore(private val database: AppConfig) {
    suspend operator fun invoke(): SQLAppUpdateConfigItem? =
        withContext(Dispatchers.IO) { database.appUpdateConfigItemQueries.select() }
}
