/*
 * Builds an APIRefreshTokenRequest from the refresh token string and sends it through the
 * handler's apiProvider, returning the APIUserTokens it gets back.
 */
package pl.jaltavik.data.refreshtoken

import com.valvotra.api.model.APIRefreshTokenRequest
import com.valvotra.api.model.APIUserTokens

internal class RefreshedTokensResponseBlock(
    private val outerHandler: UnauthorizedResponseHandler,
    private val refreshToken: String
) {
    suspend operator fun invoke(): APIUserTokens {
        val refreshTokenRequest = APIRefreshTokenRequest(refreshToken)
        // get() is called again on every invoke, and nothing here catches exceptions, so any
        // failure from c reaches the caller unchanged.
        return outerHandler.apiProvider.get().c(refreshTokenRequest)
    }
}
