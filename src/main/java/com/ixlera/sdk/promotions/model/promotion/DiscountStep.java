/*
 * Mutable Gson model pairing a discountValue with a usageThreshold. Both are boxed Integers, so
 * either getter returns null when the JSON leaves that member out.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountStep implements Serializable {

    @SerializedName("discountValue")
    @Expose
    private Integer discountValue;

    /**
     * No check ties the threshold to the value or bounds either one.
     */
    @SerializedName("usageThreshold")
    @Expose
    private Integer usageThreshold;

    public Integer getDiscountValue() {
        return discountValue;
    }

    public Integer getUsageThreshold() {
        return usageThreshold;
    }

    public void setDiscountValue(Integer discountValue) {
        this.discountValue = discountValue;
    }

    public void setUsageThreshold(Integer usageThreshold) {
        this.usageThreshold = usageThreshold;
    }
}
