package usecase

import androidx.datastore.core.DataStore
import pl.jaltavik.data.Settings

/** Stores the id of the user's default esizeme scan in the settings DataStore. */
class SetDefaultScanIdUseCase(private val dataStore: DataStore<Settings>) {
    suspend operator fun invoke(scanId: String) {
        dataStore.updateData { it.toBuilder().setEsizemeScanId(scanId).build() }
    }
}
