/*
 * Wraps a StorageDao, built from the config's market item queries and the holder's Moshi, so that
 * market details load on the IO dispatcher.
 */
package app.repo

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.database.AppConfig
import app.di11.MoshiHolder
import app.progress.MarketDetails
import storage.StorageDao

class DataRepository(
  database : AppConfig,
  moshiProvider : MoshiHolder
) {
  val dispatcher : CoroutineDispatcher = Dispatchers.IO
  val moshi : Moshi = moshiProvider.moshi
  val dao : StorageDao = StorageDao(database.marketItemQueries, moshi)

  suspend fun fetchValue() : List<MarketDetails>? {
    val result = withContext(dispatcher) {
      // runCatching keeps any exception from the load inside the Result, so callers get null
      // instead of a throw.
      runCatching { dao.load() }
    }
    return result.getOrNull()
  }
}
