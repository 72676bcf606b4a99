package com.valvotra.api.model

import ud0.k_2

/**
 * Response carrying only the cart count, without the full cart contents.
 */
data class APICartQuantityResponse(
    @k_2(name = "cartQuantity")
    val cartQuantity: APICartQuantity
)
