/*
 * JSON request body for email-and-password sign-up, with each property bound by Moshi to the key
 * in its annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRegistrationRequest(
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: APIPassword,
    @Json(name = "agreements")
    val agreements: List<APIUserInputAgreement>,
    @Json(name = "sourceCartId")
    val sourceCartId: APICartId?
)
