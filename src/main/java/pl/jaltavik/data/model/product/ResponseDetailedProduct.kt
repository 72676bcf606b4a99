/*
 * Holds one product's id, untyped attribute values, keyed variants, an optional family and nested
 * category lists.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.data.model.product.variant.DetailedVariant

data class ResponseDetailedProduct(
    val id: String,
    val values: Map<String, Any>,
    val variants: Map<String, DetailedVariant>,
    val family: Family?,
    val categories: List<List<ResponseCategory>>
)
