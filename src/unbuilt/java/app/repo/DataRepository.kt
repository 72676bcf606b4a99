package app.repo

import coroutines.CoroutineDispatchers
import coroutines.TaskDispatcher
import coroutines.withContext
import database.AppConfig
import json.JsonMapper
import storage.MoshiProvider
import storage.StorageDao

class DataRepository(
  database : AppConfig,
  moshiProvider : MoshiProvider
) {
  val dispatcher : TaskDispatcher = CoroutineDispatchers.io
  val moshi : JsonMapper = moshiProvider.moshi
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
