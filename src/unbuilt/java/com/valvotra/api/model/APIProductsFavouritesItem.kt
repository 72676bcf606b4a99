package com.valvotra.api.model

import json.JsonName

/**
 * Some list fields are nullable and others are not: productFennoTec and productPromoBanners
 * may be missing entirely, while gallery, badges and size variants must always be present,
 * possibly empty. isEsizemeAvailable is nullable, so absence differs from false;
 * isProductAvailable and isOneSize are always given.
 */
data class APIProductsFavouritesItem(
    @JsonName(name = "id")
    val id: APIProductId,
    @JsonName(name = "name")
    val name: APIProductName,
    @JsonName(name = "modelName")
    val modelName: APIProductModelName,
    @JsonName(name = "brandName")
    val brandName: APIProductBrandName,
    @JsonName(name = "gallery")
    val gallery: List<APIProductGalleryItem>,
    @JsonName(name = "priceLabel")
    val priceLabel: APIPriceLabel,
    @JsonName(name = "productColorVariant")
    val productColorVariant: APIProductColorVariant?,
    @JsonName(name = "productFennoTec")
    val productFennoTec: List<APIProductColorVariant>?,
    @JsonName(name = "productBadges")
    val productBadges: List<APIProductBadge>,
    @JsonName(name = "productPromoBadges")
    val productPromoBadges: List<APIProductPromoBadge>,
    @JsonName(name = "productPromoBanners")
    val productPromoBanners: List<APIProductPromoBanner>?,
    @JsonName(name = "isProductAvailable")
    val isProductAvailable: Boolean,
    @JsonName(name = "isOneSize")
    val isOneSize: Boolean,
    @JsonName(name = "productSizeVariants")
    val productSizeVariants: List<APIProductSizeVariant>,
    @JsonName(name = "shareLink")
    val shareLink: APIShareLink,
    @JsonName(name = "isEsizemeAvailable")
    val isEsizemeAvailable: Boolean?,
)
