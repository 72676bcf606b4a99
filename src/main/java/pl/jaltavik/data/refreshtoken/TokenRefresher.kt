package pl.jaltavik.data.refreshtoken

import api.serializers.IsoDateAdapter
import app.network.api.AuthApi
import com.valvotra.api.model.APIRefreshTokenRequest
import pl.jaltavik.data.model.auth.UserToken
import java.text.SimpleDateFormat
import java.util.Locale

// A token exchanged for a new one through the auth API's refresh call (an `APIRefreshTokenRequest` answered by
// `APIUserTokens`, as the refresh blocks send it); AccountAuthWebViewViewModel uses it.
class TokenRefresher(private val authApi: AuthApi) {
    /**
     * The new access token, its expiration time written as ISO 8601 (as the API sends it): the adapter's pattern in
     * Latin digits, whatever the device's locale.
     */
    internal suspend fun refreshToken(token: String): UserToken =
        authApi.refreshToken(APIRefreshTokenRequest(token)).let {
            UserToken(it.accessToken, SimpleDateFormat(IsoDateAdapter().format.toPattern(), Locale.ROOT).format(it.accessTokenExpirationTime))
        }
}
