/*
 * Request body for InAppApi.checkAbxAndSegments, carrying two lists of campaign hashes: those for
 * the segment check and those for the Abx variant check.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAbxAndSegmentPayload {

    @SerializedName("campaignHashesForAbxVariantCheck")
    @Expose
    private List<String> campaignHashesForAbxVariantCheck;

    @SerializedName("campaignHashesForSegmentCheck")
    @Expose
    private List<String> campaignHashesForSegmentCheck;

    /**
     * The segment list comes first and the Abx variant list second, the reverse of the field
     * order; both are String lists, so swapping them compiles but sends hashes to the wrong check.
     * The lists are stored by reference, so any later change the caller makes to them shows up in
     * the serialized body.
     */
    public CheckAbxAndSegmentPayload(List<String> campaignHashesForSegmentCheck, List<String> campaignHashesForAbxVariantCheck) {
        this.campaignHashesForSegmentCheck = campaignHashesForSegmentCheck;
        this.campaignHashesForAbxVariantCheck = campaignHashesForAbxVariantCheck;
    }

    public List<String> getCampaignHashesForAbxVariantCheck() {
        return campaignHashesForAbxVariantCheck;
    }

    public List<String> getCampaignHashesForSegmentCheck() {
        return campaignHashesForSegmentCheck;
    }

    public void setCampaignHashesForAbxVariantCheck(List<String> campaignHashesForAbxVariantCheck) {
        this.campaignHashesForAbxVariantCheck = campaignHashesForAbxVariantCheck;
    }

    public void setCampaignHashesForSegmentCheck(List<String> campaignHashesForSegmentCheck) {
        this.campaignHashesForSegmentCheck = campaignHashesForSegmentCheck;
    }
}
