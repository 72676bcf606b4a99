/*
 * JSON request body for single sign-on registration, sending the SSO token and its type with
 * email, agreements and an optional cart.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRegistrationSsoRequest(
    @Json(name = "ssoToken")
    val ssoToken: APISsoToken,
    @Json(name = "ssoType")
    val ssoType: APISsoType,
    @Json(name = "email")
    val email: APIEmail,
    @Json(name = "agreements")
    val agreements: List<APIUserInputAgreement>,
    @Json(name = "sourceCartId")
    val sourceCartId: APICartId?
)
