/*
 * Moshi maps this request body, which carries one refresh token string.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRefreshTokenRequest(
    @Json(name = "refreshToken")
    val refreshToken: String
)
