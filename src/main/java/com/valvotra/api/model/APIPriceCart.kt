/*
 * Moshi model of a cart price: price and base are required, while duty, discount, delivery cost
 * and cashback may be absent or null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPriceCart(
    @Json(name = "price")
    val price: APIMoney,
    @Json(name = "base")
    val base: APIMoney,
    @Json(name = "duty")
    val duty: APIMoney?,
    @Json(name = "discount")
    val discount: APIDiscount?,
    @Json(name = "deliveryCostInfo")
    val deliveryCostInfo: APICartDeliveryCostInfo?,
    @Json(name = "jalreNoGoldCashback")
    val jalreNoGoldCashback: APIJalreNoGoldCashback?,
)
