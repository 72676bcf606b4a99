/*
 * Holds one sort choice: code, order, display label and a selected flag.
 */
package pl.jaltavik.data.model.product

data class SortOption(
    val code: String,
    val order: String,
    val label: String,
    val selected: Boolean
)
