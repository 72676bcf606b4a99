/*
 * Pairs an optional coupon code with an optional discount amount.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDiscount (

    @Json(name = "couponCode")
    val couponCode: APICouponCode?,

    @Json(name = "discount")
    val discount: APIMoney?
)
