/*
 * Gson model for the data part of a render response: the campaign hash it refers to and the chosen
 * Variant.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

public class RenderJinjaData {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;

    /**
     * Null when the JSON has no variant key, so check it before reading.
     */
    @SerializedName("variant")
    @Expose
    private Variant variant;

    public String getCampaignHash() {
        return campaignHash;
    }

    public Variant getVariant() {
        return variant;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }

}
