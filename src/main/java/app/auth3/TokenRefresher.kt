/*
 * Trades a refresh token for fresh user tokens through the auth provider's API, mapping the reply.
 */
package app.auth3

import auth.AuthProvider
import com.valvotra.api.model.APIRefreshTokenRequest
import mapping.toUserTokens

internal class TokenRefresher(private val authService: AuthProvider) {
    suspend fun refreshToken(token: String) = authService.api().refreshToken(APIRefreshTokenRequest(token)).toUserTokens()
}
