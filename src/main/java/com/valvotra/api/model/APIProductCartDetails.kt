/*
 * Describes one product in the cart as decoded by Moshi, with its identity, names, a single size
 * variant, optional colour variant, preview image, availability, and optional badges, promotions,
 * analytics data and attributes.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * The nullable fields are productColorVariant, productAnalyticsMeta and the five lists; all others
 * are non-null, so productSizeVariant always holds one variant while productSizeVariants may be
 * absent.
 */
data class APIProductCartDetails(
    @Json(name = "productId")
    val productId: APIProductId,
    @Json(name = "name")
    val name: APIProductName,
    @Json(name = "brandName")
    val brandName: APIProductBrandName,
    @Json(name = "hasOtherSizeVariants")
    val hasOtherSizeVariants: Boolean,
    @Json(name = "productSizeVariant")
    val productSizeVariant: APIProductSizeVariant,
    @Json(name = "productColorVariant")
    val productColorVariant: APIProductColorVariant?,
    @Json(name = "previewImage")
    val previewImage: APIMediaImageLink,
    @Json(name = "productSizeVariants")
    val productSizeVariants: List<APIProductSizeVariant>?,
    @Json(name = "isProductAvailable")
    val isProductAvailable: Boolean,
    @Json(name = "productBadges")
    val productBadges: List<APIProductBadge>?,
    @Json(name = "productPromoBadges")
    val productPromoBadges: List<APIProductPromoBadge>?,
    @Json(name = "productPromoBanners")
    val productPromoBanners: List<APIProductPromoBanner>?,
    @Json(name = "productAnalyticsMeta")
    val productAnalyticsMeta: APICartProductAnalyticsMeta?,
    @Json(name = "productAttributes")
    val productAttributes: List<APIProductAttribute>?,
)
