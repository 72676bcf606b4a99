package com.valvotra.modivoapp.lib.klarna.model

import json.JsonField

/**
 * Each property maps to a snake_case JSON key through JsonField, so renaming a Kotlin property
 * keeps the wire format, but changing a name argument breaks it. All fields are non-null,
 * including streetAddress2.
 */
data class KlarnaAddress(
    @JsonField(name = "email") val email: String,
    @JsonField(name = "given_name") val givenName: String,
    @JsonField(name = "family_name") val familyName: String,
    @JsonField(name = "street_address") val streetAddress: String,
    @JsonField(name = "street_address2") val streetAddress2: String,
    @JsonField(name = "postal_code") val postalCode: String,
    @JsonField(name = "city") val city: String,
    @JsonField(name = "country") val country: String,
    @JsonField(name = "phone") val phone: String
)
