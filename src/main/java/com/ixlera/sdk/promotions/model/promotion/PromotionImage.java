/*
 * Gson model of one promotion image: the url as stored, plus a type string that getType maps to
 * PromotionImageType, giving UNKNOWN for unlisted values.
 */
package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionImage implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public PromotionImageType getType() {
        return PromotionImageType.getByApiName(type);
    }

    public String getUrl() {
        return url;
    }
}
