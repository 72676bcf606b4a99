package com.valvotra.modivoapp.lib.klarna.model

import com.squareup.moshi.Json

/**
 * Each property maps to a snake_case JSON key through `Json`, so renaming a Kotlin property
 * keeps the wire format, but changing a name argument breaks it. All fields are non-null,
 * including streetAddress2.
 */
data class KlarnaAddress(
    @Json(name = "email") val email: String,
    @Json(name = "given_name") val givenName: String,
    @Json(name = "family_name") val familyName: String,
    @Json(name = "street_address") val streetAddress: String,
    @Json(name = "street_address2") val streetAddress2: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "city") val city: String,
    @Json(name = "country") val country: String,
    @Json(name = "phone") val phone: String
)
