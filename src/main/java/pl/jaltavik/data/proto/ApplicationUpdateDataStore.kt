/*
 * Translates the app-update state and the ignored app version between the domain Update enum and
 * the Settings proto held in DataStore. The getters return Flows that re-emit whenever the stored
 * Settings change. The setters rewrite Settings inside updateData, copying it through toBuilder so
 * that other fields keep their values. In both directions, any value other than the four named
 * cases maps to NO.
 */
package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaltavik.base.common.core.model.Update
import pl.jaltavik.data.Settings
import pl.jaltavik.data.UpdateDS

class ApplicationUpdateDataStore(
    private var dataStore: DataStore<Settings>
) {
    fun getUpdate(): Flow<Update> = dataStore.data.map {
        when (it.update) {
            UpdateDS.RECOMMENDED -> Update.RECOMMENDED
            UpdateDS.FORCE -> Update.FORCE
            UpdateDS.NATIVE -> Update.NATIVE
            UpdateDS.UNSUPPORTED -> Update.UNSUPPORTED
            else -> Update.NO
        }
    }

    fun getUpdateIgnoredAppVersion(): Flow<Long> = dataStore.data.map {
        it.updateIgnoredAppVersion
    }

    suspend fun setUpdate(update: Update) =
        dataStore.updateData { settings ->
            val value = when (update) {
                Update.RECOMMENDED -> UpdateDS.RECOMMENDED
                Update.FORCE -> UpdateDS.FORCE
                Update.NATIVE -> UpdateDS.NATIVE
                Update.UNSUPPORTED -> UpdateDS.UNSUPPORTED
                else -> UpdateDS.NO
            }
            settings.toBuilder()
                .setUpdate(value)
                .build()
        }

    /**
     * The stored version is overwritten without any comparison, so a lower value replaces a higher
     * one.
     */
    suspend fun setUpdateIgnoredAppVersion(ignoredAppVersion: Long) =
        dataStore.updateData { settings ->
            settings.toBuilder()
                .setUpdateIgnoredAppVersion(ignoredAppVersion)
                .build()
        }
}
