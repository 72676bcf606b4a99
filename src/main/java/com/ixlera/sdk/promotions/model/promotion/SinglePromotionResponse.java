package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a request for one promotion: the promotion under "data".
 */
public final class SinglePromotionResponse {

    @SerializedName("data")
    private Promotion promotion;
}
