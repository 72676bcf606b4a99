/*
 * Groups products parsed from the JSON key items with keyed attribute descriptions and an integer
 * total.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class ResponseDetailedProducts(
    @Json(name = "items")
    val products: List<ResponseDetailedProduct>,
    val attributes: Map<String, ResponseDescriptionAttribute>,
    val total: Int
)
