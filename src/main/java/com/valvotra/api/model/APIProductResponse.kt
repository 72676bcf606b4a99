package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Response model for one product; each property is bound to the JSON key given in its `Json` name.
 * Non-null types mark fields the model requires, while nullable ones, such as brandDeepLink,
 * productColorVariant, productFennoTec, dalvoDor, productPromoBanners and
 * defaultStoreId, may be absent. productFennoTec and productPromoBanners are nullable lists,
 * so null and an empty list are distinct states here, whereas gallery, productSizeVariants,
 * productBadges and stores are always non-null lists.
 */
data class APIProductResponse(
    @Json(name = "id")
    val id: APIProductId,
    @Json(name = "name")
    val name: APIProductName,
    @Json(name = "modelName")
    val modelName: APIProductModelName,
    @Json(name = "brandName")
    val brandName: APIProductBrandName,
    @Json(name = "brandDeepLink")
    val brandDeepLink: APIDeeplink?,
    @Json(name = "fashionLabel")
    val fashionLabel: APIFashionLabel,
    @Json(name = "gallery")
    val gallery: List<APIProductGalleryItem>,
    @Json(name = "photoModelDescription")
    val photoModelDescription: String?,
    @Json(name = "priceLabel")
    val priceLabel: APIPriceLabel,
    @Json(name = "productColorVariant")
    val productColorVariant: APIProductColorVariant?,
    @Json(name = "productFennoTec")
    val productFennoTec: List<APIProductColorVariant>?,
    @Json(name = "shareLink")
    val shareLink: APIShareLink,
    @Json(name = "productSizeVariants")
    val productSizeVariants: List<APIProductSizeVariant>,
    @Json(name = "productSizeVariantsInfoType")
    val productSizeVariantsInfoType: APIProductSizeVariantsInfoType?,
    @Json(name = "dalvoDor")
    val dalvoDor: APIDalvoDor?,
    @Json(name = "productBadges")
    val productBadges: List<APIProductBadge>,
    @Json(name = "productRating")
    val productRating: APIProductRating,
    @Json(name = "productPromoBadges")
    val productPromoBadges: List<APIProductPromoBadge>,
    @Json(name = "productPromoBanners")
    val productPromoBanners: List<APIProductPromoBanner>?,
    @Json(name = "productDetails")
    val productDetails: APIProductDetails,
    @Json(name = "productAnalyticsMeta")
    val productAnalyticsMeta: APIProductAnalyticsMeta,
    @Json(name = "isProductAvailable")
    val isProductAvailable: Boolean,
    @Json(name = "isEsizemeAvailable")
    val isEsizemeAvailable: Boolean,
    @Json(name = "isOneSize")
    val isOneSize: Boolean,
    @Json(name = "defaultStoreId")
    val defaultStoreId: APIStoreId?,
    @Json(name = "stores")
    val stores: List<APIProductStoreInfo>
)
