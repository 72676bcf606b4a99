package com.valvotra.api.model

import serialization.JsonField

/**
 * Wire model of one product as sent by the API; each property maps to the JSON key named in its
 * annotation. Nullable properties may be absent or null in the payload, while gallery,
 * productBadges and productPromoBadges are non-null lists, so an empty list is the expected form
 * for none.
 */
data class APIProductItem(
    @JsonField(name = "id") val id: APIProductId,
    @JsonField(name = "name") val name: APIProductName,
    @JsonField(name = "shortName") val shortName: APIShortProductName?,
    @JsonField(name = "modelName") val modelName: APIProductModelName,
    @JsonField(name = "brandName") val brandName: APIProductBrandName,
    @JsonField(name = "gallery") val gallery: List<APIProductGalleryItem>,
    @JsonField(name = "priceLabel") val priceLabel: APIPriceLabel,
    @JsonField(name = "productColorVariant") val productColorVariant: APIProductColorVariant?,
    @JsonField(name = "productFennoTec") val productFennoTec: List<APIProductColorVariant>?,
    @JsonField(name = "productBadges") val productBadges: List<APIProductBadge>,
    @JsonField(name = "productRating") val productRating: APIProductRating?,
    @JsonField(name = "productPromoBadges") val productPromoBadges: List<APIProductPromoBadge>,
    @JsonField(name = "productPromoBanners") val productPromoBanners: List<APIProductPromoBanner>?,
    @JsonField(name = "isProductOfferSponsored") val isProductOfferSponsored: Boolean,
    @JsonField(name = "sponsorshipDetails") val sponsorshipDetails: APISponsorshipDetails?
)
