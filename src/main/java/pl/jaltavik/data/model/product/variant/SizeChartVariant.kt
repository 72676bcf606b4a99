/*
 * Numeric size-chart entry with an optional attribute code.
 */
package pl.jaltavik.data.model.product.variant

data class SizeChartVariant(
    val value: Double,
    @Transient val attributeCode: String? = null
)
