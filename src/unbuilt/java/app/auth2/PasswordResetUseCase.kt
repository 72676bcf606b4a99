package app.auth2

import api.continuation.AuthApiClient

/**
 * Holds only the client and declares no methods, so it performs no reset itself.
 */
class PasswordResetUseCase(
    private val network: AuthApiClient,
)
