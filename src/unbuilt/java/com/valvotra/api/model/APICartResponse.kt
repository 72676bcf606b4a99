package com.valvotra.api.model

import ud0.k_2

/**
 * The price and the three page fields may be null, while id, quantity and store carts are always
 * required.
 */
data class APICartResponse(
    @k_2(name = "cartId")
    val cartId: APICartId,
    @k_2(name = "priceCart")
    val priceCart: APIPriceCart?,
    @k_2(name = "cartQuantity")
    val cartQuantity: APICartQuantity,
    @k_2(name = "storeCarts")
    val storeCarts: List<APIStoreCarts>,
    @k_2(name = "mainCmsPage")
    val mainCmsPage: APICmsSimplePageResponse?,
    @k_2(name = "emptyCartCmsPage")
    val emptyCartCmsPage: APICmsSimplePageResponse?,
    @k_2(name = "addToCartSuccessCmsPage")
    val addToCartSuccessCmsPage: APICmsSimplePageResponse?
)
