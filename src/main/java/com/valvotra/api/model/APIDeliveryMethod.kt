/*
 * Moshi model of one delivery method; id and code use separate wrapper types so they cannot be
 * swapped, and only nearestPoints is nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDeliveryMethod(
    @Json(name = "id") val id: APIDeliveryMethodId,
    @Json(name = "code") val code: APIDeliveryMethodCode,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "logo") val logo: APILogo,
    @Json(name = "type") val type: APIDeliveryMethodType,
    @Json(name = "nearestPoints") val nearestPoints: List<APINearestPoints>?
)
