package usecase

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaltavik.data.Settings

/** The id of the user's default esizeme scan, kept in the settings DataStore (empty: none). */
class GetDefaultScanIdUseCase(private val dataStore: DataStore<Settings>) {
    operator fun invoke(): Flow<String> = dataStore.data.map { it.esizemeScanId }
}
