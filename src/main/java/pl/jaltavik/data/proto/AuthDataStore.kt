package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import pl.jaltavik.data.Settings
import pl.jaltavik.data.model.auth.UserToken

// Persistuje token w proto DataStore
class AuthDataStore(
    private var dataStore: DataStore<Settings>
) {

    /**
     * distinctUntilChanged keeps writes to other Settings fields from re-emitting an unchanged
     * token.
     */
    val token: Flow<String>
        get() = dataStore.data.map { it.token }.distinctUntilChanged()

    /**
     * Logged in means any non-empty token; clearing the token to empty logs out.
     */
    val isLoggedIn: Flow<Boolean>
        get() = token.map { it.isNotEmpty() }

    /** The stored token with its expiration time, as the request builder reads them. */
    internal fun userTokens(): Flow<UserToken> =
        dataStore.data.map { UserToken(it.token, it.tokenExpirationTime) }.distinctUntilChanged()

    suspend fun setToken(newToken: String) {
        dataStore.updateData {
            it.toBuilder().setToken(newToken).build()
        }
    }
}
