/*
 * Uses the same Moshi address shape as APIUserAddressData, but has no country field and a non-null
 * phoneNumber, leaving localNumber as the only nullable field.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUserAddressDataV2(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "phoneNumber") val phoneNumber: APIPhoneNumber,
    @Json(name = "street") val street: String,
    @Json(name = "buildingNumber") val buildingNumber: String,
    @Json(name = "localNumber") val localNumber: String?,
    @Json(name = "postCode") val postCode: String,
    @Json(name = "city") val city: String
)
