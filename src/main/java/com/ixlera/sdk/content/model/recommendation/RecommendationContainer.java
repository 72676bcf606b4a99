/*
 * Gson model, visible only inside its package, that holds a campaign hash and id together with the
 * Recommended block; RecommendationResponse reaches its fields through RecommendationContent.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class RecommendationContainer {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;
    @SerializedName("campaignId")
    @Expose
    private String campaignId;
    /**
     * RecommendationResponse reads correlation ids and recommendations through this field, so it
     * must be present for those getters to work.
     */
    @SerializedName("recommended")
    @Expose
    private Recommended recommended;

    public RecommendationContainer() {
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Recommended getRecommended() {
        return recommended;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setRecommended(Recommended recommended) {
        this.recommended = recommended;
    }

}
