/*
 * Wraps the root list of categories, each of which may nest its own children.
 */
package pl.jaltavik.data.model.browse

data class ResponseCategories(
    val items: List<ResponseCategory>,
)
