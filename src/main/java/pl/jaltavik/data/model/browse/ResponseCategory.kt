/*
 * Models one category node; children repeat the same type recursively, forming a tree, and parent
 * defaults to null.
 */
package pl.jaltavik.data.model.browse

import com.squareup.moshi.Json

data class ResponseCategory(
    val code: String,
    @Json(name = "products_count") val productsCount: Int,
    val translations: Map<String, CategoryTranslation>,
    val children: List<ResponseCategory>,
    val parent: String? = null,
)
