/*
 * Moshi maps a product promo banner: a required title with optional subtitle, icon, colours, promo
 * date, banner type, promo code, link text and analytics code.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only title is non-nullable, so every other property can hold null.
 */
data class APIProductPromoBanner(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "iconUrl") val iconUrl: APIThemeMediaImageLink?,
    @Json(name = "contentColor") val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @Json(name = "promoDate") val promoDate: APIPromoDate?,
    @Json(name = "productPromoBannerType") val productPromoBannerType: APIProductPromoBannerType?,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "linkDescription") val linkDescription: String?,
    @Json(name = "analyticsCode") val analyticsCode: String?
)
