/*
 * Gson model of a recommendation response, with shortcut getters that walk through content, then
 * the recommendation container, the Recommended block, and, for the correlation id, its extras.
 * Each step of that walk is followed without a null check, so a response missing any of those
 * levels makes the matching getter throw NullPointerException.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

import java.util.List;

public class RecommendationResponse {

    @SerializedName("content")
    @Expose
    private RecommendationContent content;
    @SerializedName("schema")
    @Expose
    private String schema;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public RecommendationResponse() {
    }

    public String getCampaignHash() {
        return this.content.getRecommendations().getCampaignHash();
    }

    public String getCampaignId() {
        return this.content.getRecommendations().getCampaignId();
    }

    public String getCorrelationId() {
        return content.getRecommendations().getRecommended().getExtras().getCorrelationId();
    }

    public String getName() {
        return this.content.getName();
    }

    /**
     * Builds a new list on every call through Recommended.getRecommendations, so edits to the
     * returned list are not kept.
     */
    public List<Recommendation> getRecommendations() {
        return content.getRecommendations().getRecommended().getRecommendations();
    }

    public String getSchema() {
        return schema;
    }

    public String getSlug() {
        return slug;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Serialises the stored fields only; the shortcut getters are methods, so their values are not
     * written separately.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

}
