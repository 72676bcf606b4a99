package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaltavik.base.common.core.model.User
import com.google.protobuf.NullValue
import pl.jaltavik.data.NullableString
import pl.jaltavik.data.Settings
import pl.jaltavik.data.UserData

class UserDataStore(
    private val dataStore: DataStore<Settings>
) {
    /** The cached user (email and names) of each settings value; an empty user until one is set. */
    fun getUser(): Flow<User> = UserDataStoreUserFlow(dataStore.data).map { userData ->
        User(email = userData.email, firstName = userData.firstName.orNull(), lastName = userData.lastName.orNull())
    }

    suspend fun setUser(user: User): Settings {
        // The transform runs inside DataStore's atomic update, so other fields read from the
        // current settings are kept and only the user is replaced.
        return dataStore.updateData { currentSettings ->
            val userData = UserData.newBuilder().run {
                setEmail(user.email)
                setFirstName(user.firstName.toNullableString())
                setLastName(user.lastName.toNullableString())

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

/** A null name is stored as the NULL case, so a reader tells it from an empty one. */
private fun String?.toNullableString(): NullableString =
    if (this == null) NullableString.newBuilder().setNull(NullValue.NULL_VALUE).build()
    else NullableString.newBuilder().setValue(this).build()

private fun NullableString.orNull(): String? =
    if (valueTypeCase == NullableString.ValueTypeCase.VALUE) value else null
