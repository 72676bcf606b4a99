/*
 * Login payload of email, password and an optional source cart id, written by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: APIPassword,
    @Json(name = "sourceCartId") val sourceCartId: APICartId?,
)
