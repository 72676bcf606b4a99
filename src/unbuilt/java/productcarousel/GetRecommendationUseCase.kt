/*
 * Passes the product id and slug straight to the recommendation service and returns its result
 * unchanged.
 */
package productcarousel

import app.pricing.ProductId
import recommendations.RecommendationService

class GetRecommendationUseCase(private val recommendationService: RecommendationService) {
    suspend fun execute(productId: ProductId?, ixleraSlug: String) =
        recommendationService.getRecommendations(productId, ixleraSlug)
}
