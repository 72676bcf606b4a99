/*
 * Basic size variant parsed by Moshi, mapping snake_case stock and sort keys.
 */
package pl.jaltavik.data.model.product.variant

import com.squareup.moshi.Json

/**
 * Unlike DetailedVariant, it carries no attribute values map.
 */
data class Variant(
    val id: String,
    val size: String,
    @Json(name = "stock_quantity") val stockQuantity: Int?,
    @Json(name = "sort_order") val sortOrder: Int?
)
