package domain

/** Signing in and out, and the account's password. */
interface AuthRepository {
    suspend fun resetPassword(email: String)
}
