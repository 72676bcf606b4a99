package app.auth2

import api.continuation.AuthApiClient
import com.valvotra.api.model.APIResetPassword

/**
 * Sets the new password with the emailed reset token; nothing is caught, so every network error
 * reaches the caller.
 */
class PasswordResetUseCase(
    private val network: AuthApiClient,
) {
    suspend fun resetPassword(input: APIResetPassword) {
        network.apiAuthService.api().resetPassword(input)
    }
}
