package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * API Model representing a profile promotion.
 */
public final class ProfilePromotion implements Serializable {

    /**
     * Gson model of a promotion assigned to a profile; Serializable, so every field type must stay
     * serializable.
     */
    @SerializedName("uuid")
    private String uuid;

    @SerializedName("code")
    private String code;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    /**
     * Primitive ints, longs and the like default to zero when the response leaves them out, so
     * zero cannot be told apart from missing.
     */
    @SerializedName("redeemLimitPerClient")
    private int redeemLimitPerClient;

    @SerializedName("currentRedeemedQuantity")
    private int currentRedeemedQuantity;

    /**
     * Kept as the raw API string; getDiscountType maps it to the enum on each call.
     */
    @SerializedName("discountType")
    private String discountType;

    @SerializedName("discountValue")
    private String discountValue;

    @SerializedName("requireRedeemedPoints")
    private int requireRedeemedPoints;

    @SerializedName("name")
    private String name;

    @SerializedName("headline")
    private String headline;

    @SerializedName("description")
    private String description;

    @SerializedName("images")
    private List<String> images;

    @SerializedName("startAt")
    private Date startAt;

    /**
     * Gson parses this Date with its default date format unless the Gson instance that reads it is
     * set up otherwise.
     */
    @SerializedName("expireIn")
    private Date expireIn;

    @SerializedName("lastingTime")
    private long lastingTime;

    @SerializedName("params")
    private HashMap<String, Object> params;

    @SerializedName("catalogIndexItems")
    private List<String> catalogIndexItems;

    @SerializedName("price")
    private long price;

    public List<String> getCatalogIndexItems() {
        return catalogIndexItems;
    }

    /**
     * @return code {@link String}
     */
    public String getCode() {
        return code;
    }

    /**
     * @return currentRedeemedQuantity {@link Integer}
     */
    public int getCurrentRedeemedQuantity() {
        return currentRedeemedQuantity;
    }

    /**
     * @return description {@link String}
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return discountType {@link PromotionDiscountType}
     */
    public PromotionDiscountType getDiscountType() {
        // Unrecognised or null strings come back as UNKNOWN, never null.
        return PromotionDiscountType.getByApiName(discountType);
    }

    /**
     * @return discountValue {@link String}
     */
    public String getDiscountValue() {
        return discountValue;
    }

    /**
     * @return expireIn {@link Date}
     */
    public Date getExpireIn() {
        return expireIn;
    }

    /**
     * @return headline {@link String}
     */
    public String getHeadline() {
        return headline;
    }

    /**
     * @return List of images {@link List}
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * @return lastingTime {@link Long}
     */
    public long getLastingTime() {
        return lastingTime;
    }

    /**
     * @return promotion name {@link String}
     */
    public String getName() {
        return name;
    }

    /**
     * @return params {@link HashMap < String, Object >}
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    public long getPrice() {
        return price;
    }

    /**
     * @return redeemLimitPerClient {@link Integer}
     */
    public int getRedeemLimitPerClient() {
        return redeemLimitPerClient;
    }

    /**
     * @return requireRedeemedPoints {@link Integer}
     */
    public int getRequireRedeemedPoints() {
        return requireRedeemedPoints;
    }

    /**
     * @return startAt {@link Date}
     */
    public Date getStartAt() {
        return startAt;
    }

    /***
     * @return status of promotion {@link ProfilePromotionStatus}
     */
    public ProfilePromotionStatus getStatus() {
        // A missing or unrecognised status maps to UNKNOWN rather than null.
        return ProfilePromotionStatus.getByApiName(status);
    }

    /**
     * @return type of promotion {@link PromotionType}
     */
    public PromotionType getType() {
        // A missing or unrecognised type maps to UNKNOWN rather than null.
        return PromotionType.getByPromotionType(type);
    }

    /**
     * @return uuid of promotion {@link String}
     */
    public String getUuid() {
        return uuid;
    }
}
