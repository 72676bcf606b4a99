/*
 * Turns the Ixlera SDK's callback-based recommendation request into a suspending call. It builds a
 * query from the product id and runs the request for the named widget. The coroutine then resumes
 * with a RecommendationResult built from the response, or with the error's throwable.
 */
package recommendations

import app.campaign.CampaignHash
import app.campaign.CampaignId
import app.pricing.ProductId
import app.result.RecommendationResult
import com.ixlera.sdk.content.Content
import com.ixlera.sdk.content.model.recommendation.RecommendationApiQuery
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the Ixlera recommendation call reports either success or an API error.
 */
suspend fun fetchRecommendations(
    productId: ProductId?,
    widgetName: String
): RecommendationResult {
    // Resuming the same continuation twice throws, so each execute must trigger only one of the
    // two listeners. Cancelling the caller does not stop the SDK request.
    return suspendCoroutine { continuation ->
        val recommendationApiQuery = RecommendationApiQuery()
        // A null product id is sent as an empty string, not left unset.
        recommendationApiQuery.productId = (productId?.value ?: "")
        Content.getRecommendationsV2(
            widgetName,
            recommendationApiQuery
        ).execute(
            DataActionListener<RecommendationResponse> { data ->
                continuation.resume(
                    RecommendationResult(
                        itemIds = data.recommendations.map { ProductId(it.itemId) },
                        campaignId = CampaignId(data.campaignId),
                        campaignHash = CampaignHash(data.campaignHash)
                    )
                )
            },
            DataActionListener<ApiError> { error ->
                continuation.resumeWithException(error.throwable)
            }
        )
    }
}
