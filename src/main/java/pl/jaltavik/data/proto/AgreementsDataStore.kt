package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import pl.jaltavik.data.Settings
import repository.PushAgreementRepository

/** The marketing push agreement, kept in the settings DataStore (false until the user answers). */
class AgreementsDataStore(private val dataStore: DataStore<Settings>) : PushAgreementRepository {
    override suspend fun getIxleraPushAgreement(): Boolean = dataStore.data.first().ixleraPushAgreement

    override suspend fun setIxleraPushAgreement(enabled: Boolean) {
        dataStore.updateData { it.toBuilder().setIxleraPushAgreement(enabled).build() }
    }
}
