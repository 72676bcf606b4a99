/*
 * Gson wrapper for a promotion list: meta maps to PromotionMetadata and data to a list of
 * Promotion. Either getter returns null when its member is absent, with no empty-list fallback.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * API Model representing promotion list response.
 */
public final class PromotionResponse {

    @SerializedName("meta")
    private PromotionMetadata promotionMetadata;

    @SerializedName("data")
    private List<Promotion> promotions = null;

    public PromotionMetadata getPromotionMetadata() {
        return promotionMetadata;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }
}
