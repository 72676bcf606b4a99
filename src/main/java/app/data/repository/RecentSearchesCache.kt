/*
 * Holds the IO dispatcher, the app-update market queries, Moshi from MoshiHolder and a mutable
 * SearchItem list that starts empty.
 */
package app.data.repository

import app.database.AppConfig
import app.market.MoshiHolder
import kotlinx.coroutines.Dispatchers
import search.SearchItem

internal class RecentSearchesCache(
    database: AppConfig,
    moshiProvider: MoshiHolder
) {
    private val dispatcher = Dispatchers.IO
    private val queries = database.appUpdateMarketItemQueries
    private val moshi = moshiProvider.moshi
    var items: List<SearchItem> = emptyList()
}
