/*
 * Models one delivery point read from JSON; Moshi binds each property to the key named in its
 * annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only type, id and the coordinates are non-nullable; the coordinates stay strings, so callers
 * must parse them before using them as numbers.
 */
data class APIDeliveryPointDetails (
    @Json(name = "type")
    val type: APIDeliveryMethodType,

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String?,

    @Json(name = "street")
    val street: String?,

    @Json(name = "postCode")
    val postCode: String?,

    @Json(name = "city")
    val city: String?,

    @Json(name = "locationDescription")
    val locationDescription: String?,

    @Json(name = "longitude")
    val longitude: String,

    @Json(name = "latitude")
    val latitude: String,

    @Json(name = "openingHours")
    val openingHours: String?
)
