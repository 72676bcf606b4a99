/*
 * Pairs a label with a url; both strings are required and non-null.
 */
package pl.jaltavik.data.model.product

data class CategoryTranslation(
    val label: String,
    val url: String
)
