package com.valvotra.api.model

import json.ApiField

/**
 * Only title is required; every other field is nullable, so renderers must handle a banner
 * carrying nothing but a title. The type is nullable as well, separate from UNKNOWN_TYPE.
 */
data class APIProductPromoBanner(
    @ApiField(name = "title") val title: String,
    @ApiField(name = "subtitle") val subtitle: String?,
    @ApiField(name = "iconUrl") val iconUrl: APIThemeMediaImageLink?,
    @ApiField(name = "contentColor") val contentColor: APIThemeColorHex?,
    @ApiField(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @ApiField(name = "promoDate") val promoDate: APIPromoDate?,
    @ApiField(name = "productPromoBannerType") val productPromoBannerType: APIProductPromoBannerType?,
    @ApiField(name = "promoCode") val promoCode: String?,
    @ApiField(name = "linkDescription") val linkDescription: String?,
    @ApiField(name = "analyticsCode") val analyticsCode: String?
)
