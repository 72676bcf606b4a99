/*
 * Moshi enum of promotion code types; each constant's @Json name and value string match its name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIPromotionCodeType(val value: String) {
    @Json(name = "TEXT")
    TEXT("TEXT"),
    @Json(name = "BAR")
    BAR("BAR"),
    @Json(name = "QR")
    QR("QR"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
