package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

/**
 * Filter map defaults to the value from emptyMap() when absent.
 */
data class ResponseSearchQuery(
    @Json(name = "filters")
    val searchQueryFilters: Map<String, ResponseSearchFilterQuery>? = emptyMap()
)
