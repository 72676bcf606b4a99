package com.valvotra.api.model

import ud0.k_2

/**
 * Terms URL, headline and description are always present, but code, code type, badge, button and
 * unavailability message may each be null independently.
 */
data class APIPromotionDetailsResponse(
    @k_2(name = "photo")
    val photo: APIThemeMediaImageLink,
    @k_2(name = "headline")
    val headline: String,
    @k_2(name = "description")
    val description: String,
    @k_2(name = "badge")
    val badge: APIPromotionBadge?,
    @k_2(name = "button")
    val button: APIPromotionDetailsButton?,
    @k_2(name = "termsUrl")
    val termsUrl: String,
    @k_2(name = "code")
    val code: String?,
    @k_2(name = "codeType")
    val codeType: APIPromotionCodeType?,
    @k_2(name = "unavailabilityReasonMessage")
    val unavailabilityReasonMessage: String?
)
