/*
 * Holds one entry of a category's translations map: a label and its URL.
 */
package pl.jaltavik.data.model.browse

data class CategoryTranslation(
    val label: String,
    val url: String,
)
