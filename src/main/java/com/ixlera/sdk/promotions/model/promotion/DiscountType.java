/*
 * Mutable Gson model describing a discount by name, an outerScope flag, and the counts of required
 * and discounted items. All fields are boxed and exposed, so each getter may return null when its
 * member is missing.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountType implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Boolean, so unboxing getOuterScope into a boolean throws NullPointerException when the
     * member is absent.
     */
    @SerializedName("outerScope")
    @Expose
    private Boolean outerScope;

    /**
     * requiredItemsCount and discountedItemsCount are stored independently; nothing here checks
     * their range or relation.
     */
    @SerializedName("requiredItemsCount")
    @Expose
    private Integer requiredItemsCount;

    @SerializedName("discountedItemsCount")
    @Expose
    private Integer discountedItemsCount;

    public Integer getDiscountedItemsCount() {
        return discountedItemsCount;
    }

    public String getName() {
        return name;
    }

    public Boolean getOuterScope() {
        return outerScope;
    }

    public Integer getRequiredItemsCount() {
        return requiredItemsCount;
    }

    public void setDiscountedItemsCount(Integer discountedItemsCount) {
        this.discountedItemsCount = discountedItemsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOuterScope(Boolean outerScope) {
        this.outerScope = outerScope;
    }

    public void setRequiredItemsCount(Integer requiredItemsCount) {
        this.requiredItemsCount = requiredItemsCount;
    }
}
