package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * Recursive tree; isLeaf defaults to true, so a missing is_leaf marks a category as a leaf.
 */
data class ResponseCategory(
    val id: String = "",
    val children: List<ResponseCategory> = emptyList(),
    @Ve1(name = "is_leaf") val isLeaf: Boolean = true,
    val translations: Map<String, CategoryTranslation> = emptyMap()
)
