package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * Both date maps may be null; JSON keys are snake_case, mapped through Ve1 names.
 */
data class ResponseFilterValues(
    @Ve1(name = "end_date")
    val endDate: Map<String, String>?,
    @Ve1(name = "start_date")
    val startDate: Map<String, String>?
)
