package session

/** Forgets the signed-in user once the server no longer takes the stored token. */
interface TokenExpirationHandler {
    suspend fun clearDataOnTokenExpired()
}
