/*
 * Moshi model for a promotion's start and end dates; startCounterPromoDate may be absent or null.
 */
package com.valvotra.api.model

import java.util.Date

import com.squareup.moshi.Json

data class APIPromoDate(
    @Json(name = "startPromoDate")
    val startPromoDate: Date,
    @Json(name = "startCounterPromoDate")
    val startCounterPromoDate: Date?,
    @Json(name = "endPromoDate")
    val endPromoDate: Date
)
