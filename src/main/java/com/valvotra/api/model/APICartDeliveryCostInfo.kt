/*
 * Pairs a delivery cost price with its price label type, both read from the named JSON keys.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICartDeliveryCostInfo(
    @Json(name = "price")
    val price: APIMoney,
    @Json(name = "priceLabelType")
    val priceLabelType: APIPriceLabelType
)
