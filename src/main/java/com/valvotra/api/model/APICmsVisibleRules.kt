/*
 * Optional date window, fromDate and toDate, used as visibility rules by CMS components.
 */
package com.valvotra.api.model

import java.util.Date
import com.squareup.moshi.Json

data class APICmsVisibleRules(

    @Json(name = "fromDate")
    val fromDate: Date?,
    @Json(name = "toDate")
    val toDate: Date?,
)
