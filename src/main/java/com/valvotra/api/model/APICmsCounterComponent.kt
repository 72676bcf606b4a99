/*
 * Maps a counter component's JSON onto three dates; only endDate is declared non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json
import java.util.Date

data class APICmsCounterComponent(
    @Json(name = "startDate") val startDate: Date?,
    @Json(name = "counterStartDate") val counterStartDate: Date?,
    @Json(name = "endDate") val endDate: Date
)
