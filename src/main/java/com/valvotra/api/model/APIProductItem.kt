/*
 * Describes one product item as received from the API, with each property read from the JSON key
 * named in its Moshi @Json annotation. Six properties are nullable. The rest, including the
 * gallery, badge and promo badge lists, are declared non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * As a data class, equals and hashCode cover every property, so two items with matching fields and
 * list contents compare equal.
 */
data class APIProductItem(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "name") val name: APIProductName,
    @Json(name = "shortName") val shortName: APIShortProductName?,
    @Json(name = "modelName") val modelName: APIProductModelName,
    @Json(name = "brandName") val brandName: APIProductBrandName,
    @Json(name = "gallery") val gallery: List<APIProductGalleryItem>,
    @Json(name = "priceLabel") val priceLabel: APIPriceLabel,
    @Json(name = "productColorVariant") val productColorVariant: APIProductColorVariant?,
    @Json(name = "productFennoTec") val productFennoTec: List<APIProductColorVariant>?,
    @Json(name = "productBadges") val productBadges: List<APIProductBadge>,
    @Json(name = "productRating") val productRating: APIProductRating?,
    @Json(name = "productPromoBadges") val productPromoBadges: List<APIProductPromoBadge>,
    @Json(name = "productPromoBanners") val productPromoBanners: List<APIProductPromoBanner>?,
    @Json(name = "isProductOfferSponsored") val isProductOfferSponsored: Boolean,
    @Json(name = "sponsorshipDetails") val sponsorshipDetails: APISponsorshipDetails?
)
