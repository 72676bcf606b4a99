package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.data.Settings
import pl.jaltavik.data.UserData

class UserDataStore(
    private val dataStore: DataStore<Settings>
) {
    suspend fun setUser(user: User): Settings {
        // The transform runs inside DataStore's atomic update, so other fields read from the
        // current settings are kept and only the user is replaced.
        return dataStore.updateData { currentSettings ->
            val userData = UserData.newBuilder().run {
                setEmail(user.email)
                setFirstName(user.firstName)
                setLastName(user.lastName)

                build()
            }
            currentSettings.toBuilder().setUser(userData).build()
        }
    }

    /**
     * Only the user is removed; every other settings field stays as it was.
     */
    suspend fun clear(): Settings {
        return dataStore.updateData { currentSettings ->
            currentSettings.toBuilder().clearUser().build()
        }
    }
}
