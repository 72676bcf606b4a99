/*
 * Holds one size label string for a product variant.
 */
package pl.jaltavik.data.model.product.variant

data class VariantSizeValue(
    val label: String
)
