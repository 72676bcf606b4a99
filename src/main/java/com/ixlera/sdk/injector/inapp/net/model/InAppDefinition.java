/*
 * Gson model for one in-app campaign definition, as returned by InAppApi.getDefinitions inside
 * DefinitionSegments. It ties a campaign hash to its audience flags, its display Conditions, and
 * its Contents and Options blocks. Hashes of the same kind are what CheckAbxAndSegmentPayload and
 * CampaignDetails carry to name a campaign in later requests.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.content.Contents;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;

public class InAppDefinition {

    /**
     * Each nested object is null when its JSON key is missing, so readers must check audience,
     * conditions, contents and options before use.
     */
    @SerializedName("audience")
    @Expose
    private Audience audience;

    @SerializedName("campaignHash")
    @Expose
    private String campaignHash;

    @SerializedName("conditions")
    @Expose
    private Conditions conditions;

    @SerializedName("contents")
    @Expose
    private Contents contents;

    @SerializedName("options")
    @Expose
    private Options options;

    public Audience getAudience() {
        return audience;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public Conditions getConditions() {
        return conditions;
    }

    public Contents getContents() {
        return contents;
    }

    public Options getOptions() {
        return options;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setConditions(Conditions conditions) {
        this.conditions = conditions;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

}
