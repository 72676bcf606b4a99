/*
 * Gson model for the data part of a variants-and-segment-check response, which lists the results
 * for each campaign.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAbxAndSegmentData {

    /**
     * The explicit null matches the default, so the list stays null if the JSON omits campaigns.
     */
    @SerializedName("campaigns")
    @Expose
    private List<AbxAndSegmentDetails> campaigns = null;

    public List<AbxAndSegmentDetails> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<AbxAndSegmentDetails> campaigns) {
        this.campaigns = campaigns;
    }

}
