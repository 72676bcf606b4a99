/*
 * Carries recommended product ids with the id and hash of their campaign.
 */
package app.recommendation

import campaign.CampaignHash
import campaign.CampaignId

data class RecommendationResponse(
    val productIds: List<String>,
    val campaignId: CampaignId,
    val campaignHash: CampaignHash,
)
