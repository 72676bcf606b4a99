/*
 * Read-only Gson model for one entry in the errors list of the check and render responses, tying
 * an error code and a message to a campaign hash and a variant.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no setters, so the fields are filled only by Gson through reflection.
 */
public class InAppApiError {

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("variantId")
    @Expose
    private String variantId;

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getVariantId() {
        return variantId;
    }
}
