/*
 * Describes one size of a product with its stock count, and answers whether it is in stock and
 * whether a size recommendation points at it.
 */
package pl.jaltavik.base.common.core.model

data class ProductVariant(
    val sku: String = "",
    val label: String = "",
    val size: String = "",
    val stockQuantity: Int = 0,
    val displaySize: String? = null,
    val footwearSize: String? = null,
) {

    fun toIsAvailable(): Boolean = stockQuantity > 0
    /**
     * A match on either displaySize or footwearSize is enough to count as recommended.
     */
    fun toIsRecommended(recommendation: EsizemeRecommendation): Boolean =
        recommendation.toIsRecommendedDisplaySize(displaySize) || recommendation.toIsRecommendedFootwearSize(footwearSize)

    fun toIsRecommendedAndAvailable(recommendation: EsizemeRecommendation): Boolean =
        toIsRecommended(recommendation) && toIsAvailable()
}
