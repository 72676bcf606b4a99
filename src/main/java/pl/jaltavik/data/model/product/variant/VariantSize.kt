/*
 * Wraps an optional VariantSizeValue, defaulting to null when absent.
 */
package pl.jaltavik.data.model.product.variant

data class VariantSize(
    val value: VariantSizeValue? = null
)
