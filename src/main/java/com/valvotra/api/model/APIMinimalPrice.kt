/*
 * Pairs a required merchant id with a required money price for Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMinimalPrice(
    @Json(name = "merchantId") val merchantId: APIMerchantId,
    @Json(name = "price") val price: APIMoney
)
