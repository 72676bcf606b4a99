/*
 * Keeps the market list of a pending soft update through a storage DAO built over the
 * update-market queries; each load, save and clear runs on the IO dispatcher, so callers can
 * suspend on any thread.
 */
package marketlist

import app.database.AppConfig
import app.di11.MoshiHolder
import app.progress.MarketDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.StorageDao

/** The market list of a pending soft update (SQLAppUpdateMarketItem). */
class SoftUpdateMarketListStore(database: AppConfig, moshiProvider: MoshiHolder) {
    private val queries = database.appUpdateMarketItemQueries
    private val dao = StorageDao(queries, moshiProvider.moshi)

    /**
     * A list the DAO returns as null reads as empty.
     */
    suspend fun load(): List<MarketDetails> = withContext(Dispatchers.IO) { dao.load() ?: emptyList() }

    suspend fun save(markets: List<MarketDetails>) = withContext(Dispatchers.IO) { dao.save(markets) }

    /**
     * Deletes the rows through the queries directly rather than the DAO.
     */
    suspend fun clear() = withContext(Dispatchers.IO) { queries.deleteAll() }
}
