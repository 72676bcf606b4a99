/*
 * Holds the body of a promotion activation request: a key and value pair fixed by the constructor,
 * plus an optional pointsToUse that only the three-argument constructor fills and that otherwise
 * stays null.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

/**
 * API Model representing a promotion activation request.
 */
public final class ActivatePromotion {

    @SerializedName("pointsToUse")
    private Integer pointsToUse = null;

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    public ActivatePromotion(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ActivatePromotion(String key, String value, Integer pointsToUse) {
        this.key = key;
        this.value = value;
        this.pointsToUse = pointsToUse;
    }


}
