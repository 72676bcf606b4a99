/*
 * Holds one option; Moshi maps the JSON key product_count to the nullable productCount.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class ResponseOptions(
    val code: String,
    val label: String,
    val url: String,
    @Json(name = "product_count") val productCount: Int?,
    val selected: Boolean,
    val values: ResponseFilterValues?
)
