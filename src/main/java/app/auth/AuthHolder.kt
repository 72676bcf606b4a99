package app.auth

import auth.AuthProvider

/**
 * Holds the authentication service.
 */
class AuthHolder(val authService: AuthProvider) {
    /** Ends the session on the server (`AuthApi.logout`). */
    suspend fun logout() = authService.api().logout()
}
