/*
 * Moshi maps a client's points here; activePoints is required, while waitingPoints and expiryDate
 * may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json
import java.util.Date

data class APIClientPoints(
    @Json(name = "activePoints") val activePoints: APIPoints,
    @Json(name = "waitingPoints") val waitingPoints: APIPoints?,
    @Json(name = "expiryDate") val expiryDate: Date?
)
