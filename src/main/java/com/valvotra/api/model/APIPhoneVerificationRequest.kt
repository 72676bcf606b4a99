/*
 * Holds one field, the wrapped phone number, which Moshi maps to and from the phoneNumber key.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPhoneVerificationRequest(
    @Json(name = "phoneNumber")
    val phoneNumber: APIPhoneNumber
)
