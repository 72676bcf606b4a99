package softupdate

import app.database.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Removes the stored config of the pending soft update (SQLSoftUpdateConfigItem) once it has been applied. */
class ConsumeSoftUpdateConfigUseCase(database: AppConfig) {
    private val queries = database.softUpdateConfigItemQueries

    suspend operator fun invoke() = withContext(Dispatchers.IO) { queries.deleteAll() }
}
