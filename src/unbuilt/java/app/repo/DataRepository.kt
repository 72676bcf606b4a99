package app.repo

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import database.AppConfig
import storage.MoshiProvider
import storage.StorageDao

class DataRepository(
  database : AppConfig,
  moshiProvider : MoshiProvider
) {
  val dispatcher : CoroutineDispatcher = Dispatchers.IO
  val moshi : Moshi = moshiProvider.moshi
  val dao : StorageDao = database.dao

  suspend fun fetchValue() : Any? {
    // Loads on the IO dispatcher so the storage call stays off the caller's thread.
    val result = withContext(dispatcher) {
      runCatching { dao.load() }
    }
    // Any failure from load becomes null, so callers cannot tell a failure apart from a stored
    // null.
    return result.getOrNull()
  }
}
