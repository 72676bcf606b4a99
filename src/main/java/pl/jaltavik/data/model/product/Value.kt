/*
 * Holds one value entry whose url is required; code, family and label may be null.
 */
package pl.jaltavik.data.model.product

data class Value(
    val code: String?,
    val family: String?,
    val url: String,
    val label: String?
)
