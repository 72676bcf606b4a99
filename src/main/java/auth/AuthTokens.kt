package auth

/**
 * The signed-in user's token pair with their expiry times, as the session keeps them.
 */
data class AuthTokens(
    val accessToken: String,
    val accessTokenExpirationTime: String,
    val refreshToken: String,
    val refreshTokenExpirationTime: String,
)
