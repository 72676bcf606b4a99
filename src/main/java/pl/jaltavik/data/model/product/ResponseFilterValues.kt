package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

/**
 * Both date maps may be null; JSON keys are snake_case, mapped through Json names.
 */
data class ResponseFilterValues(
    @Json(name = "end_date")
    val endDate: Map<String, String>?,
    @Json(name = "start_date")
    val startDate: Map<String, String>?
)
