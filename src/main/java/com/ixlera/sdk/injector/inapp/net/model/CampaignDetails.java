/*
 * Gson model that names one campaign and variant plus a render flag; it is serialized as the
 * campaign field of RenderJinjaOrCheckSegmentPayload, which is sent to the
 * check-segment-and-render endpoint.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignDetails {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;

    @SerializedName("render")
    @Expose
    private Boolean render;

    @SerializedName("variantId")
    @Expose
    private String variantId;

    /**
     * The argument order is hash, variant, render, which differs from the field order; swapping
     * the two String arguments still compiles and silently mixes them up.
     */
    public CampaignDetails(String campaignHash, String variantId, Boolean render) {
        this.campaignHash = campaignHash;
        this.variantId = variantId;
        this.render = render;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public Boolean getRender() {
        return render;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setRender(Boolean render) {
        this.render = render;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
