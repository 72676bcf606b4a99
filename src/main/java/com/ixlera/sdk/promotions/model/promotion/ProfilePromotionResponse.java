/*
 * Gson wrapper whose only field maps the JSON data member to a ProfilePromotionData; getData
 * returns null when data is absent.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

/**
 * API Model representing profile promotion response.
 */
public final class ProfilePromotionResponse {

    @SerializedName("data")
    private ProfilePromotionData data = null;

    public ProfilePromotionData getData() {
        return data;
    }
}
