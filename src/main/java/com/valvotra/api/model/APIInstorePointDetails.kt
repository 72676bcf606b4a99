/*
 * One point's details: a delivery method type, a required id and name, and nullable address parts
 * that Moshi leaves null when the key is absent or null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIInstorePointDetails(
    @Json(name = "type") val type: APIDeliveryMethodType,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "street") val street: String?,
    @Json(name = "buildingNumber") val buildingNumber: String?,
    @Json(name = "localNumber") val localNumber: String?,
    @Json(name = "postCode") val postCode: String?,
    @Json(name = "city") val city: String?,
)
