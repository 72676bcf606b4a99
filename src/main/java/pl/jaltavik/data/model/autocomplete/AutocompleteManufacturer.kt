package pl.jaltavik.data.model.autocomplete

import com.squareup.moshi.Json
import dq.SearchManufacturer

/**
 * Unlike categories, totalProducts here may be absent and is not passed on by the mapping.
 */
internal data class AutocompleteManufacturer(
    @Json(name = "product_total_hits") val totalProducts: Int?,
    val value: String,
    val slug: String,
    val url: String
) {

    /**
     * Only value, slug and url reach SearchManufacturer, in that order.
     */
    fun toSearchManufacturer() = SearchManufacturer(
        value,
        slug,
        url
    )
}
