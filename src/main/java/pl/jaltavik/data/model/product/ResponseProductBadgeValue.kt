/*
 * Holds a badge's label and code, each defaulting to an empty string.
 */
package pl.jaltavik.data.model.product

data class ResponseProductBadgeValue(
    val label: String = "",
    val code: String = ""
)
