/*
 * Gson model whose only content is a nested DiscountType; getDiscountType returns null when the
 * payload has no discountType object.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionDetails implements Serializable {

    @SerializedName("discountType")
    @Expose
    private DiscountType discountType;

    public DiscountType getDiscountType() {
        return discountType;
    }

    public void setDiscountType(DiscountType discountType) {
        this.discountType = discountType;
    }
}
