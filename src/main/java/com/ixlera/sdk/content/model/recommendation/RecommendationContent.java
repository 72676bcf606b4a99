/*
 * Gson model for the content of a recommendation response: a name and the container that holds the
 * campaign fields and the recommended items.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendationContent {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("recommendations")
    @Expose
    private RecommendationContainer recommendations;

    public RecommendationContent() {
    }

    public String getName() {
        return name;
    }

    public RecommendationContainer getRecommendations() {
        return recommendations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendations(RecommendationContainer recommendations) {
        this.recommendations = recommendations;
    }

}
