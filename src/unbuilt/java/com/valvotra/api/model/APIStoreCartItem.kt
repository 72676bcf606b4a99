package com.valvotra.api.model

import ud0.k_2

/**
 * One line in a store cart, combining quantity, product details and price under one cart item id.
 */
data class APIStoreCartItem(
    @k_2(name = "cartItemId")
    val cartItemId: APICartItemId,
    @k_2(name = "itemQuantity")
    val itemQuantity: Int,
    @k_2(name = "productDetails")
    val productDetails: APIProductCartDetails,
    @k_2(name = "price")
    val price: APIProductCartPrice
)
