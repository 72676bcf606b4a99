/*
 * Holds a page of products, read from the "items" JSON key, with their total count.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class ResponseProducts(
    @Json(name = "items") val products: List<ResponseProduct>,
    val total: Int
)
