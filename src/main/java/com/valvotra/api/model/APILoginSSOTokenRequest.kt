/*
 * Moshi-mapped payload pairing an email with an SSO token and its type; sourceCartId is nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILoginSSOTokenRequest(
    @Json(name = "email")
    val email: APIEmail,
    @Json(name = "ssoToken")
    val ssoToken: APISsoToken,
    @Json(name = "ssoType")
    val ssoType: APISsoType,
    @Json(name = "sourceCartId")
    val sourceCartId: APICartId?,
)
