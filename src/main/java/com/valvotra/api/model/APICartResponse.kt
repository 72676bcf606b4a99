/*
 * Describes a full cart response. The id, the quantity and the list of store carts are non-null,
 * while the price summary and the three CMS pages may be null. The three CMS page fields share one
 * type and differ only by their JSON keys.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICartResponse(
    @Json(name = "cartId")
    val cartId: APICartId,
    @Json(name = "priceCart")
    val priceCart: APIPriceCart?,
    @Json(name = "cartQuantity")
    val cartQuantity: APICartQuantity,
    @Json(name = "storeCarts")
    val storeCarts: List<APIStoreCarts>,
    @Json(name = "mainCmsPage")
    val mainCmsPage: APICmsSimplePageResponse?,
    @Json(name = "emptyCartCmsPage")
    val emptyCartCmsPage: APICmsSimplePageResponse?,
    @Json(name = "addToCartSuccessCmsPage")
    val addToCartSuccessCmsPage: APICmsSimplePageResponse?
)
