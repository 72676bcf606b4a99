/*
 * Gson model for one campaign entry in a variants-and-segment check response, read back from the
 * campaigns list of CheckAbxAndSegmentData; the Expose and SerializedName annotations bind each
 * field to its JSON key.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbxAndSegmentDetails {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;

    /**
     * Boxed Boolean, so a missing JSON key leaves it null rather than false; callers must
     * null-check before unboxing.
     */
    @SerializedName("isSegment")
    @Expose
    private Boolean isSegment;

    @SerializedName("variantId")
    @Expose
    private String variantId;

    public String getCampaignHash() {
        return campaignHash;
    }

    public Boolean getIsSegment() {
        return isSegment;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setIsSegment(Boolean isSegment) {
        this.isSegment = isSegment;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
