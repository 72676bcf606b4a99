/*
 * Holds the IO dispatcher, the app-update config queries, Moshi from MoshiHolder and a mutable
 * AppUpdateConfig cache that starts null.
 */
package app.data.repository

import app.database.AppConfig
import app.market.MoshiHolder
import app.update2.AppUpdateConfig
import kotlinx.coroutines.Dispatchers

internal class RecentSearchReader(
    database: AppConfig,
    moshiProvider: MoshiHolder
) {
    private val dispatcher = Dispatchers.IO
    private val queries = database.appUpdateConfigItemQueries
    private val moshi = moshiProvider.moshi
    var cache: AppUpdateConfig? = null

}
