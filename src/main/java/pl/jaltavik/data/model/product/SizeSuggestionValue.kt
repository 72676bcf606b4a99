/*
 * Holds an optional size suggestion label with a non-null default.
 */
package pl.jaltavik.data.model.product

data class SizeSuggestionValue(
    val label: String? = ""
)
