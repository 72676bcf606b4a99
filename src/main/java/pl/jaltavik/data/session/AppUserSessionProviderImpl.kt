package pl.jaltavik.data.session

import androidx.datastore.core.DataStore
import pl.jaltavik.data.Settings
import session.AppUserSessionProvider

/** The user's session marks, kept in the settings DataStore. */
class AppUserSessionProviderImpl(private val dataStore: DataStore<Settings>) : AppUserSessionProvider {
    override suspend fun setDiscountSummarySeen(seen: Boolean) {
        dataStore.updateData { it.toBuilder().setNotificationDiscountSummarySeen(seen).build() }
    }
}
