/*
 * Request body for InAppApi.renderJinjaOrForceCheckSegment, pairing the campaign to check or
 * render with the context it is rendered against.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenderJinjaOrCheckSegmentPayload {

    @SerializedName("campaign")
    @Expose
    private CampaignDetails campaign;

    @SerializedName("context")
    @Expose
    private RenderJinjaContext context;


    /**
     * Context comes first and campaign second, the reverse of the field order; the parameter named
     * contextApp holds the whole RenderJinjaContext, not just its app map.
     */
    public RenderJinjaOrCheckSegmentPayload(RenderJinjaContext contextApp, CampaignDetails campaign) {
        this.context = contextApp;
        this.campaign = campaign;
    }

    public CampaignDetails getCampaign() {
        return campaign;
    }

    public RenderJinjaContext getContext() {
        return context;
    }

    public void setCampaign(CampaignDetails campaign) {
        this.campaign = campaign;
    }

    public void setContext(RenderJinjaContext context) {
        this.context = context;
    }
}
