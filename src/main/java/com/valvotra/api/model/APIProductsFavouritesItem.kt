package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Some list fields are nullable and others are not: productFennoTec and productPromoBanners
 * may be missing entirely, while gallery, badges and size variants must always be present,
 * possibly empty. isEsizemeAvailable is nullable, so absence differs from false;
 * isProductAvailable and isOneSize are always given.
 */
data class APIProductsFavouritesItem(
    @Json(name = "id")
    val id: APIProductId,
    @Json(name = "name")
    val name: APIProductName,
    @Json(name = "modelName")
    val modelName: APIProductModelName,
    @Json(name = "brandName")
    val brandName: APIProductBrandName,
    @Json(name = "gallery")
    val gallery: List<APIProductGalleryItem>,
    @Json(name = "priceLabel")
    val priceLabel: APIPriceLabel,
    @Json(name = "productColorVariant")
    val productColorVariant: APIProductColorVariant?,
    @Json(name = "productFennoTec")
    val productFennoTec: List<APIProductColorVariant>?,
    @Json(name = "productBadges")
    val productBadges: List<APIProductBadge>,
    @Json(name = "productPromoBadges")
    val productPromoBadges: List<APIProductPromoBadge>,
    @Json(name = "productPromoBanners")
    val productPromoBanners: List<APIProductPromoBanner>?,
    @Json(name = "isProductAvailable")
    val isProductAvailable: Boolean,
    @Json(name = "isOneSize")
    val isOneSize: Boolean,
    @Json(name = "productSizeVariants")
    val productSizeVariants: List<APIProductSizeVariant>,
    @Json(name = "shareLink")
    val shareLink: APIShareLink,
    @Json(name = "isEsizemeAvailable")
    val isEsizemeAvailable: Boolean?,
)
