/*
 * Mutable Gson model grouping a list of DiscountStep entries with a trigger string; both fields
 * carry @Expose, so a Gson instance that drops unexposed fields still reads them.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiscountModeDetails implements Serializable {

    /**
     * Starts as null, so getDiscountSteps returns null rather than an empty list when the payload
     * omits discountSteps.
     */
    @SerializedName("discountSteps")
    @Expose
    private List<DiscountStep> discountSteps = null;

    @SerializedName("discountUsageTrigger")
    @Expose
    private String discountUsageTrigger;

    public List<DiscountStep> getDiscountSteps() {
        return discountSteps;
    }

    public String getDiscountUsageTrigger() {
        return discountUsageTrigger;
    }

    public void setDiscountSteps(List<DiscountStep> discountSteps) {
        this.discountSteps = discountSteps;
    }

    public void setDiscountUsageTrigger(String discountUsageTrigger) {
        this.discountUsageTrigger = discountUsageTrigger;
    }
}
