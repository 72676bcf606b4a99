package app.data.repository

import app.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user as the app knows it: null while signed out. Collectors of [getUserFlow] get
 * the current user first, then each saved or cleared one.
 */
class UserCache {
    private val userState = MutableStateFlow<User?>(null)

    fun getUserFlow(): Flow<User?> = userState

    suspend fun loadUser(): User? = userState.value

    suspend fun save(user: User) {
        userState.value = user
    }

    suspend fun clearUser() {
        userState.value = null
    }
}
