package pl.jaltavik.data.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaltavik.data.Settings

// The app instance's id; AboutAppViewModel reads the repository itself.
interface InstanceIdRepository {
    fun getInstanceId(): Flow<String>
}

/** The id kept in the settings DataStore's `instanceId` field (empty until one is stored). */
class InstanceIdRepositoryImpl(private val dataStore: DataStore<Settings>) : InstanceIdRepository {
    override fun getInstanceId(): Flow<String> = dataStore.data.map { it.instanceId }
}
