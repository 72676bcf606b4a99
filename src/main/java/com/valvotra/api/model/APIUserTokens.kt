/*
 * Moshi model holding an access token and a refresh token, each with its own expiry time as a
 * Date.
 */
package com.valvotra.api.model

import java.util.Date
import com.squareup.moshi.Json

data class APIUserTokens(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "accessTokenExpirationTime") val accessTokenExpirationTime: Date,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "refreshTokenExpirationTime") val refreshTokenExpirationTime: Date
)
