package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import pl.jaltavik.data.Settings
import repository.GooglePayRepository

/** Whether Google Pay was found available on this device, kept in the settings DataStore. */
class GooglePayDataStore(private val dataStore: DataStore<Settings>) : GooglePayRepository {
    override suspend fun storeGooglePayAvailability(available: Boolean) {
        dataStore.updateData { it.toBuilder().setGooglePayAvailability(available).build() }
    }
}
