/*
 * Carries four non-null strings, and data-class equality compares all four of them.
 */
package pl.jaltavik.data.model.product

data class DescriptionParameter(
    val title: String,
    val label: String,
    val value: String,
    val code: String
)
