package com.valvotra.api.model

import com.squareup.moshi.Json

/**
    Request parameters used for applying coupon code to the cart
    @property couponCode Coupon code to apply
 */
data class APIAddCouponCodeCartRequest(
    @Json(name = "couponCode")
    val couponCode: APICouponCode
)
