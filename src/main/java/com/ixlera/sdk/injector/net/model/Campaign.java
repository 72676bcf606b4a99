/*
 * Holds campaign fields read from JSON and turns them into TrackerParams. Both buildParams
 * variants start from createBuilder, which adds the six campaign keys, and one variant also adds
 * the slide index before building.
 */
package com.ixlera.sdk.injector.net.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.event.TrackerParams;

import java.io.Serializable;

public class Campaign implements Serializable {

    private static final long serialVersionUID = -2186647397569767379L;
    @SerializedName("hash_id")
    private String hashId;

    /**
     * A primitive int, so it stays 0 when the JSON omits it.
     */
    @SerializedName("variant_id")
    private int variantId;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("journeyId")
    private String journeyId;

    /**
     * Boxed Boolean, so it is null when the JSON omits it, and that null reaches the builder
     * unchanged.
     */
    @SerializedName("testDelivery")
    private Boolean testDelivery;

    public TrackerParams buildParams() {
        return createBuilder().build();
    }

    public TrackerParams buildParams(int slideIndex) {
        return createBuilder()
                .add("slideIndex", slideIndex)
                .build();
    }

    /**
     * Returns an unbuilt builder so callers can add keys such as slideIndex before calling build.
     */
    public TrackerParams.Builder createBuilder() {
        return new TrackerParams.Builder()
                .add("id", hashId)
                .add("variantId", variantId)
                .add("campaignType", type)
                .add("campaignTitle", title)
                .add("journeyId", journeyId)
                .add("testDelivery", testDelivery);

    }

    public String getHashId() {
        return hashId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Boolean getTestDelivery() {
        return testDelivery;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVariantId() {
        return variantId;
    }
}
