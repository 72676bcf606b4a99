/*
 * Stores a server URL into the shared Settings through DataStore updateData.
 */
package pl.jaltavik.data.proto

public class DeveloperSettingsDataStore(
    settingsDataStore: androidx.datastore.core.DataStore<pl.jaltavik.data.Settings>,
) {
    /**
     * Mutable, so the store that setServerUrl writes to can be swapped after construction.
     */
    public var dataStore: androidx.datastore.core.DataStore<pl.jaltavik.data.Settings> =
        settingsDataStore

    public suspend fun  setServerUrl(serverUrl: kotlin.String) {
        dataStore.updateData { userSettings ->
            userSettings.toBuilder().apply { this.serverUrl = serverUrl }.build()
        }
    }
}
