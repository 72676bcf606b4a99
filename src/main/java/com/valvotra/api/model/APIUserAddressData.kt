/*
 * Holds an address for Moshi JSON mapping, where each key equals its property name; only
 * phoneNumber and localNumber may be null, and every other field, country included, is non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUserAddressData(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "phoneNumber") val phoneNumber: APIPhoneNumber?,
    @Json(name = "street") val street: String,
    @Json(name = "buildingNumber") val buildingNumber: String,
    @Json(name = "localNumber") val localNumber: String?,
    @Json(name = "postCode") val postCode: String,
    @Json(name = "city") val city: String,
    @Json(name = "country") val country: String
)
