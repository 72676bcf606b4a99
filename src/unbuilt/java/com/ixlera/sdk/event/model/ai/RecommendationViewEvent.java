package com.ixlera.sdk.event.model.ai;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a view of one or more recommended items; items is always stored as a list, even for a
 * single item.
 */
public class RecommendationViewEvent extends Event {

    /**
     * event params
     */
    public enum Params {
        ITEMS("items"),
        CORRELATION_ID("correlationId"),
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
     * @param item          ProductId or SkuId if more than one variant of the same product exists. Both numbers and strings accepted.
     * @param correlationId Id used to correlate your recommendations with purchases/product views shown to your client.
     * @param campaignId    Campaign id assigned to your recommendations ite.
     * @param campaignHash  Campaign hash assigned to your recommendations item.
     */
    public RecommendationViewEvent(@NonNull String item, @NonNull String correlationId, @NonNull String campaignId, @NonNull String campaignHash) {
        // Supplies the default label "recommendation view" and no tracker params.
        this("recommendation view", item, correlationId, campaignId, campaignHash, null);
    }

    /**
     * @param label         event label to identify this event
     * @param item          ProductId or SkuId if more than one variant of the same product exists. Both numbers and strings accepted.
     * @param correlationId Id used to correlate your recommendations with purchases/product views shown to your client.
     * @param campaignId    Campaign id assigned to your recommendations ite.
     * @param campaignHash  Campaign hash assigned to your recommendations item.
     * @param trackerParams additional, optional event params
     */
    public RecommendationViewEvent(@NonNull String label, @NonNull String item, @NonNull String correlationId, @NonNull String campaignId, @NonNull String campaignHash, TrackerParams trackerParams) {
        super("custom", "recommendation.view", label, trackerParams);
        // Same reserved-key guard as the list constructor; a caller param named items,
        // correlationId or any other listed key throws before anything is stored.
        for (Params param : Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }

        // A single item is wrapped in a new list so the stored items value has the same shape as
        // in the list constructors.
        List<String> items = new ArrayList<>();
        items.add(item);

        params.put(Params.ITEMS.getKeyName(), items);
        params.put(Params.CORRELATION_ID.getKeyName(), correlationId);
        params.put(Params.CAMPAIGN_ID.getKeyName(), campaignId);
        params.put(Params.CAMPAIGN_HASH.getKeyName(), campaignHash);
    }

    /**
     * @param items         ProductIds or SkuIds if more than one variant of the same product exists. Both numbers and strings accepted.
     * @param correlationId Id used to correlate your recommendations with purchases/product views shown to your client.
     * @param campaignId    Campaign id assigned to your recommendations ite.
     * @param campaignHash  Campaign hash assigned to your recommendations item.
     */
    public RecommendationViewEvent(@NonNull List<String> items, @NonNull String correlationId, @NonNull String campaignId, @NonNull String campaignHash) {
        // Same defaults as the single-item form: label "recommendation view" and no tracker
        // params.
        this("recommendation view", items, correlationId, campaignId, campaignHash, null);
    }

    /**
     * @param label         event label to identify this event
     * @param items         ProductIds or SkuIds if more than one variant of the same product exists. Both numbers and strings accepted.
     * @param correlationId Id used to correlate your recommendations with purchases/product views shown to your client.
     * @param campaignId    Campaign id assigned to your recommendations ite.
     * @param campaignHash  Campaign hash assigned to your recommendations item.
     * @param trackerParams additional, optional event params
     */
    public RecommendationViewEvent(@NonNull String label, @NonNull List<String> items, @NonNull String correlationId, @NonNull String campaignId, @NonNull String campaignHash, TrackerParams trackerParams) {
        super("custom", "recommendation.view", label, trackerParams);
        // Reserved keys are checked against params already filled from trackerParams, so the guard
        // must stay after super.
        for (Params param : Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }

        // The caller's list object itself is stored, so later changes to that list show up in this
        // event; an empty list is accepted.
        params.put(Params.ITEMS.getKeyName(), items);
        params.put(Params.CORRELATION_ID.getKeyName(), correlationId);
        params.put(Params.CAMPAIGN_ID.getKeyName(), campaignId);
        params.put(Params.CAMPAIGN_HASH.getKeyName(), campaignHash);
    }

    /**
     * Overwrites the category key after construction, without the reserved-key check.
     */
    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }
}
