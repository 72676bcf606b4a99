/*
 * Models a recursive category tree from JSON, where each node nests children, a leaf flag read
 * from is_leaf, and translations.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class ResponseCategory(
    val id: String = "",
    val children: List<ResponseCategory> = emptyList(),
    @Json(name = "is_leaf") val isLeaf: Boolean = true,
    val translations: Map<String, CategoryTranslation> = emptyMap()
)
