package com.valvotra.api.model

import ud0.k_2

/**
 * Response model for one product; each property is bound to the JSON key given in its k_2 name.
 * Non-null types mark fields the model requires, while nullable ones, such as brandDeepLink,
 * productColorVariant, productFennoTec, dalvoDor, productPromoBanners and
 * defaultStoreId, may be absent. productFennoTec and productPromoBanners are nullable lists,
 * so null and an empty list are distinct states here, whereas gallery, productSizeVariants,
 * productBadges and stores are always non-null lists.
 */
data class APIProductResponse(
    @k_2(name = "id")
    val id: APIProductId,
    @k_2(name = "name")
    val name: APIProductName,
    @k_2(name = "modelName")
    val modelName: APIProductModelName,
    @k_2(name = "brandName")
    val brandName: APIProductBrandName,
    @k_2(name = "brandDeepLink")
    val brandDeepLink: APIDeeplink?,
    @k_2(name = "fashionLabel")
    val fashionLabel: APIFashionLabel,
    @k_2(name = "gallery")
    val gallery: List<APIProductGalleryItem>,
    @k_2(name = "photoModelDescription")
    val photoModelDescription: String?,
    @k_2(name = "priceLabel")
    val priceLabel: APIPriceLabel,
    @k_2(name = "productColorVariant")
    val productColorVariant: APIProductColorVariant?,
    @k_2(name = "productFennoTec")
    val productFennoTec: List<APIProductColorVariant>?,
    @k_2(name = "shareLink")
    val shareLink: APIShareLink,
    @k_2(name = "productSizeVariants")
    val productSizeVariants: List<APIProductSizeVariant>,
    @k_2(name = "productSizeVariantsInfoType")
    val productSizeVariantsInfoType: APIProductSizeVariantsInfoType?,
    @k_2(name = "dalvoDor")
    val dalvoDor: APIDalvoDor?,
    @k_2(name = "productBadges")
    val productBadges: List<APIProductBadge>,
    @k_2(name = "productRating")
    val productRating: APIProductRating,
    @k_2(name = "productPromoBadges")
    val productPromoBadges: List<APIProductPromoBadge>,
    @k_2(name = "productPromoBanners")
    val productPromoBanners: List<APIProductPromoBanner>?,
    @k_2(name = "productDetails")
    val productDetails: APIProductDetails,
    @k_2(name = "productAnalyticsMeta")
    val productAnalyticsMeta: APIProductAnalyticsMeta,
    @k_2(name = "isProductAvailable")
    val isProductAvailable: Boolean,
    @k_2(name = "isEsizemeAvailable")
    val isEsizemeAvailable: Boolean,
    @k_2(name = "isOneSize")
    val isOneSize: Boolean,
    @k_2(name = "defaultStoreId")
    val defaultStoreId: APIStoreId?,
    @k_2(name = "stores")
    val stores: List<APIProductStoreInfo>
)
