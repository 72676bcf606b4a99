/*
 * Checks a customer's reset token with the auth API and reports VALID or INVALID, so API errors
 * become a result instead of an exception.
 */
package app.auth2

import api.continuation.AuthApiClient
import errors.toApiError
import authresult.ValidateResetPasswordTokenResult
import com.valvotra.api.model.APICustomerId
import com.valvotra.api.model.APIResetToken
import com.valvotra.api.model.APIValidateResetPasswordToken

class ValidateResetPasswordTokenUseCase(
    private val network: AuthApiClient,
) {
    suspend fun validateResetPasswordToken(id: Int, token: String): ValidateResetPasswordTokenResult {
        return try {
            network.apiAuthService.let { authService ->
                authService.api().validatePasswordResetToken(APIValidateResetPasswordToken(
                    APICustomerId(id),
                    APIResetToken(token)
                ))
            }
            // Reaching this line means only that the call returned without throwing; the response
            // itself is not inspected.
            ValidateResetPasswordTokenResult.VALID
        } catch (error: Throwable) {
            // Only errors that toApiError recognises count as a rejected token; any error it
            // returns null for is rethrown.
            if (error.toApiError() != null) {
                ValidateResetPasswordTokenResult.INVALID
            } else {
                throw error
            }
        }
    }
}
