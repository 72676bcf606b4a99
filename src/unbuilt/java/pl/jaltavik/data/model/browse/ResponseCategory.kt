package pl.jaltavik.data.model.browse

import com.ixlera.sdk.Ve1

/**
 * Category tree node; children nest recursively, so traversal must recurse to reach every level.
 */
data class ResponseCategory(
    val code: String,
    @Ve1(name = "products_count") val productsCount: Int,
    val translations: Map<String, CategoryTranslation>,
    val children: List<ResponseCategory>
)
