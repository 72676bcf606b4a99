/*
 * Moshi model of one promotion's detail data: photo, texts, terms link, and an optional badge,
 * button and code.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only photo, headline, description and termsUrl are non-null; every other property is nullable,
 * including unavailabilityReasonMessage.
 */
data class APIPromotionDetailsResponse(
    @Json(name = "photo")
    val photo: APIThemeMediaImageLink,
    @Json(name = "headline")
    val headline: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "badge")
    val badge: APIPromotionBadge?,
    @Json(name = "button")
    val button: APIPromotionDetailsButton?,
    @Json(name = "termsUrl")
    val termsUrl: String,
    @Json(name = "code")
    val code: String?,
    @Json(name = "codeType")
    val codeType: APIPromotionCodeType?,
    @Json(name = "unavailabilityReasonMessage")
    val unavailabilityReasonMessage: String?
)
