package com.ixlera.sdk.event.model.ai;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class RecommendationEvent extends Event {

    /**
     * event params
     */
    public enum Params {
        PRODUCT_ID("productId"),
        NAME("name"),
        CATEGORY("category"),
        URL("url"),
        CAMPAIGN_ID("campaignId"),
        CAMPAIGN_HASH("campaignHash");

        private final String keyName;

        Params(final String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    /**
     *
     * @param type event type
     * @param action event action
     * @param label event label to identify this event
     * @param productId product with unique ID
     * @param name product name
     * @param campaignId  recommendation campaign ID
     * @param campaignHash campaign campaign hash
     * @param trackerParams additional, optional event params
     */
    public RecommendationEvent(@NonNull String type, @NonNull String action, @NonNull String label, @NonNull String productId, @NonNull String name, @NonNull String campaignId, @NonNull String campaignHash, TrackerParams trackerParams) {
        super(type, action, label, trackerParams);
        // Checked after super so params from trackerParams are covered; all six keys are reserved
        // even though category and url are only set later by the setters.
        for (Params param : Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }

        // Put after the check so the four required values cannot be replaced by caller params.
        params.put(Params.PRODUCT_ID.getKeyName(), productId);
        params.put(Params.NAME.getKeyName(), name);
        params.put(Params.CAMPAIGN_ID.getKeyName(), campaignId);
        params.put(Params.CAMPAIGN_HASH.getKeyName(), campaignHash);
    }

    /**
     * The setters run after construction and simply overwrite the key, with no reserved-key check.
     */
    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }
}
