/*
 * Identifies a product and its chosen variant, with an optional recommended size and scan id.
 */
package pl.jaltavik.base.common.core.model

data class ProductWithVariant(
    val productId: String,
    val variantId: String,
    val recommendedSize: String?,
    val scanId: String?
) {
    /**
     * Keeps a recommended size only when recommendationForProductId equals productId, so a
     * recommendation made for another product leaves recommendedSize null.
     */
    constructor(
        productId: String,
        variantId: String,
        esizemeRecommendation: EsizemeRecommendation,
        scanId: String?,
        recommendationForProductId: String?,
        displaySize: String?,
        footwearSize: String?
    ) : this(
        productId,
        variantId,
        if (recommendationForProductId == productId) getRecommendedSize(esizemeRecommendation, displaySize, footwearSize) else null,
        scanId
    )
}
