/*
 * Account record read from JSON by Moshi, where only the type must be present and the id, email
 * and phone flag may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIJalreNoData(
    @Json(name = "id") val id: String?,
    @Json(name = "email") val email: APIEmail?,
    @Json(name = "type") val type: APIJalreNoType,
    @Json(name = "hasPhoneNumber") val hasPhoneNumber: Boolean?
)
