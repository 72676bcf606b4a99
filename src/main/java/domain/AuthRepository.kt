package domain

/** Signing in and out, and the account's password. */
interface AuthRepository {
    suspend fun login(email: String, password: String)

    suspend fun logout()

    suspend fun resetPassword(email: String)
}
