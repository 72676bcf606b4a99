/*
 * Delivery method kinds; each @Json name equals the constant's value string, so the JSON text and
 * value always match.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIDeliveryMethodType(val value: String) {
    @Json(name = "COURIER") COURIER("COURIER"),
    @Json(name = "PARCELSHOP") PARCELSHOP("PARCELSHOP"),
    @Json(name = "INSTORE") INSTORE("INSTORE"),
    @Json(name = "DIGITAL") DIGITAL("DIGITAL"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
