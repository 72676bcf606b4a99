/*
 * Pairs a user with its tokens under the JSON keys user and userTokens.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUserCredential(
    @Json(name = "user") val user: APIUser,
    @Json(name = "userTokens") val userTokens: APIUserTokens
)
