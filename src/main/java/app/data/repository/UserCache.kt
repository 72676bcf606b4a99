package app.data.repository

import app.database.AppConfig
import app.di11.MoshiHolder
import app.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The signed-in user as the app knows it, stored in the database (SQLUserItem): null while signed
 * out. A load returns the user in memory, or reads the stored row into memory when none is there
 * ([UserLoader]); collectors of [getUserFlow] get the user in memory first, then each loaded, saved
 * or cleared one.
 */
class UserCache(database: AppConfig, moshiHolder: MoshiHolder) {
    val userQueries = database.userItemQueries
    val moshi = moshiHolder.moshi
    private val userState = MutableStateFlow<User?>(null)

    /** The user in memory. */
    val user: User? get() = userState.value

    fun getUserFlow(): Flow<User?> = userState

    @Suppress("UNCHECKED_CAST")
    suspend fun loadUser(): User? =
        withContext(Dispatchers.IO, UserLoader(this, null) as suspend CoroutineScope.() -> User?)

    /**
     * Reads the stored user row into memory; no row clears the user in memory.
     */
    fun selectUser(): User? = userQueries.selectById()?.toUser(moshi).also { userState.value = it }

    suspend fun save(user: User) {
        withContext(Dispatchers.IO) { userQueries.save(user.toSQLUserItem(moshi)) }
        userState.value = user
    }

    suspend fun clearUser() {
        withContext(Dispatchers.IO) { userQueries.delete() }
        userState.value = null
    }
}
