/*
 * Single-field wrapper holding a size string as value.
 */
package pl.jaltavik.data.model.product.variant

data class DisplaySize(
    val value: String
)
