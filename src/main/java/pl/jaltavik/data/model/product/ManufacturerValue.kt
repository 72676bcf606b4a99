/*
 * Label and code pair, both empty strings when absent.
 */
package pl.jaltavik.data.model.product

data class ManufacturerValue(
    val label: String = "",
    val code: String = ""
)
