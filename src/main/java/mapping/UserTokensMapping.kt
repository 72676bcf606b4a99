package mapping

import auth.AuthTokens
import com.valvotra.api.model.APIUserTokens

/** The API token pair as the session keeps it; expiry times as ISO-8601 instants. */
fun APIUserTokens.toUserTokens() = AuthTokens(
    accessToken,
    accessTokenExpirationTime.toInstant().toString(),
    refreshToken,
    refreshTokenExpirationTime.toInstant().toString(),
)
