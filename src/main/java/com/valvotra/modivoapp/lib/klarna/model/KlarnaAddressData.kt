/*
 * Pairs billing and shipping KlarnaAddress values under snake_case JSON keys, and both are
 * non-null.
 */
package com.valvotra.modivoapp.lib.klarna.model

import com.squareup.moshi.Json

data class KlarnaAddressData(
    @Json(name = "billing_address") val billingAddress: KlarnaAddress,
    @Json(name = "shipping_address") val shippingAddress: KlarnaAddress
)
