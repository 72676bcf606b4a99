package app.auth

import auth.AuthProvider

/**
 * Holds the authentication service.
 */
class AuthHolder(val authService: AuthProvider)
