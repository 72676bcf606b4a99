/*
 * Declares the account endpoints, all as POST calls: login and registration by password or SSO
 * token, token refresh, an account existence check, the password reset steps and logout. Calls
 * that yield credentials or tokens only return them, and this interface stores none of them. Calls
 * typed Unit report success by returning normally and a rejection by throwing.
 */
package app.network.api

import com.valvotra.api.model.APIAccountExists
import com.valvotra.api.model.APIAccountExistsRequest
import com.valvotra.api.model.APILoginRequest
import com.valvotra.api.model.APILoginSSOTokenRequest
import com.valvotra.api.model.APIRefreshTokenRequest
import com.valvotra.api.model.APIRegistrationRequest
import com.valvotra.api.model.APIRegistrationResponse
import com.valvotra.api.model.APIRegistrationSsoRequest
import com.valvotra.api.model.APIRequestPasswordReset
import com.valvotra.api.model.APIResetPassword
import com.valvotra.api.model.APIUserCredential
import com.valvotra.api.model.APIUserTokens
import com.valvotra.api.model.APIValidateResetPasswordToken
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("/api/auth/login")
    suspend fun login(@Body body: APILoginRequest): APIUserCredential

    @POST("/api/auth/login-sso")
    suspend fun loginSso(@Body body: APILoginSSOTokenRequest): APIUserCredential

    @POST("/api/auth/register-sso")
    suspend fun registerSso(@Body body: APIRegistrationSsoRequest): APIRegistrationResponse

    @POST("/api/auth/register")
    suspend fun register(@Body body: APIRegistrationRequest): APIRegistrationResponse

    /**
     * Exchanges the refresh request for a new token set, which the caller must store itself
     * because nothing here keeps it.
     */
    @POST("/api/auth/refresh-token")
    suspend fun refreshToken(@Body body: APIRefreshTokenRequest): APIUserTokens

    @POST("/api/auth/account-exists-check")
    suspend fun checkAccountExists(@Body body: APIAccountExistsRequest): APIAccountExists

    /**
     * These three calls make up the reset flow: request a reset, check a reset token, then set the
     * new password. Each returns Unit, so a refused token or request shows up only as an
     * exception.
     */
    @POST("/api/auth/request-password-reset")
    suspend fun requestPasswordReset(@Body body: APIRequestPasswordReset)

    @POST("/api/auth/reset-password")
    suspend fun resetPassword(@Body body: APIResetPassword)

    @POST("/api/auth/validate-password-reset-token")
    suspend fun validatePasswordResetToken(@Body body: APIValidateResetPasswordToken)

    /**
     * Takes no body or parameters, so the path alone selects the action.
     */
    @POST("/api/auth/logout")
    suspend fun logout()
}
