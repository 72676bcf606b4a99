/*
 * Calls the auth API's password reset request with the given email string wrapped in the request
 * models; any error reaches the caller uncaught.
 */
package app.auth2

import api.continuation.AuthApiClient
import com.valvotra.api.model.APIEmail
import com.valvotra.api.model.APIRequestPasswordReset

class RequestPasswordResetUseCase(val network: AuthApiClient) {
    suspend fun requestPasswordReset(email: String) {
        network.apiAuthService
            .api().requestPasswordReset(
                APIRequestPasswordReset(
                    APIEmail(email)
                )
            )
    }
}
