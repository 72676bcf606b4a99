package pl.jaltavik.data.model.product

import com.ixlera.sdk.Nz1
import com.ixlera.sdk.Ve1

/**
 * Filter map defaults to the value from Nz1.d() when absent.
 */
data class ResponseSearchQuery(
    @Ve1(name = "filters")
    val searchQueryFilters: Map<String, ResponseSearchFilterQuery>? = Nz1.d()
)
