/*
 * Gson model of a promotion as the API returns it, extending BaseModel and Serializable. Enum-like
 * members (status, type, discountType) are kept as raw strings and converted in their getters by
 * lookups that fall back to UNKNOWN, so unrecognised server values do not break parsing. Nested
 * structure comes from PromotionDetails, DiscountModeDetails, PromotionImage and
 * PromotionVoucherData. Getters return fields as stored, except getCatalogIndexItems, which never
 * returns null.
 */
package com.ixlera.sdk.promotions.model.promotion;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.content.model.BaseModel;
import com.ixlera.sdk.promotions.model.PromotionVoucherData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * API Model representing a promotion.
 */
public final class Promotion extends BaseModel implements Serializable {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("code")
    private String code;

    /**
     * Kept as a string; getStatus maps it through PromotionStatus, so a value it does not list,
     * such as "DRAFT", becomes UNKNOWN.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    /**
     * This and the following int counters default to 0 when the JSON omits them, so an absent
     * limit cannot be told apart from an explicit 0.
     */
    @SerializedName("redeemLimitPerClient")
    private int redeemLimitPerClient;

    @SerializedName("redeemQuantityPerActivation")
    private int redeemQuantityPerActivation;

    @SerializedName("currentRedeemedQuantity")
    private int currentRedeemedQuantity;

    @SerializedName("currentRedeemLimit")
    private int currentRedeemLimit;

    @SerializedName("activationCounter")
    private int activationCounter;

    @SerializedName("possibleRedeems")
    private int possibleRedeems;

    /**
     * Holds the nested DiscountType object, separate from the flat discountType string below; the
     * two are not reconciled.
     */
    @SerializedName("details")
    private PromotionDetails details;

    /**
     * Raw API name; getDiscountType maps it, e.g. "2_FOR_1" becomes TWO_FOR_ONE, while null or an
     * unmatched string becomes UNKNOWN.
     */
    @SerializedName("discountType")
    private String discountType;

    /**
     * Declared int, so Gson rejects the whole payload if the server sends a fractional or
     * non-numeric discountValue rather than storing it.
     */
    @SerializedName("discountValue")
    private int discountValue;

    @SerializedName("discountMode")
    private String discountMode;

    @SerializedName("discountModeDetails")
    private DiscountModeDetails discountModeDetails;

    @SerializedName("requireRedeemedPoints")
    private int requireRedeemedPoints;

    @SerializedName("name")
    private String name;

    @SerializedName("headline")
    private String headline;

    @SerializedName("description")
    private String description;

    @SerializedName("images")
    private List<PromotionImage> images;

    @SerializedName("tags")
    private List<HashMap<String, Object>> tags;

    @SerializedName("startAt")
    private Date startAt;

    @SerializedName("expireAt")
    private Date expireAt;

    /**
     * displayFrom and displayTo stay plain strings, unlike the Date fields, so their format is
     * passed to callers unparsed.
     */
    @SerializedName("displayFrom")
    private String displayFrom;

    @SerializedName("displayTo")
    private String displayTo;

    @SerializedName("assignedAt")
    private Date assignedAt;

    @SerializedName("lastingAt")
    private Date lastingAt;

    /**
     * Boxed Integer, so getLastingTime returns null when absent, unlike the int counters that read
     * as 0.
     */
    @SerializedName("lastingTime")
    private Integer lastingTime;

    @SerializedName("params")
    private HashMap<String, Object> params;

    @SerializedName("catalogIndexItems")
    private List<String> catalogIndexItems;

    @SerializedName("price")
    private long price;

    @SerializedName("priority")
    private int priority;

    @SerializedName("itemScope")
    private String itemScope;

    /**
     * minBasketValue and maxBasketValue are boxed and may each be null; nothing here checks min
     * against max.
     */
    @SerializedName("minBasketValue")
    private Integer minBasketValue;

    @SerializedName("maxBasketValue")
    private Integer maxBasketValue;

    @SerializedName("vouchers")
    private List<PromotionVoucherData> vouchers;

    public int getActivationCounter() {
        return activationCounter;
    }

    public Date getAssignedAt() {
        return assignedAt;
    }

    @NonNull
    public List<String> getCatalogIndexItems() {
        // Substitutes a fresh empty ArrayList when the field is null to honour @NonNull; that list
        // is new on every call, so adding to it does not change the promotion.
        return catalogIndexItems != null ? catalogIndexItems : new ArrayList<>();
    }

    /**
     * @return code {@link String}
     */
    public String getCode() {
        return code;
    }

    /**
     * @return currentRedeemLimit {@link Integer}
     */
    public int getCurrentRedeemLimit() {
        return currentRedeemLimit;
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

    public PromotionDetails getDetails() {
        return details;
    }

    public String getDiscountMode() {
        return discountMode;
    }

    public DiscountModeDetails getDiscountModeDetails() {
        return discountModeDetails;
    }

    /**
     * @return discountType {@link PromotionDiscountType}
     */
    public PromotionDiscountType getDiscountType() {
        return PromotionDiscountType.getByApiName(discountType);
    }

    /**
     * @return discountValue {@link Integer}
     */
    public int getDiscountValue() {
        return discountValue;
    }

    public String getDisplayFrom() {
        return displayFrom;
    }

    public String getDisplayTo() {
        return displayTo;
    }

    /**
     * @return expireAt {@link Date}
     */
    public Date getExpireAt() {
        return expireAt;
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
    public List<PromotionImage> getImages() {
        // May return null when the payload has no images; unlike getCatalogIndexItems there is no
        // empty-list fallback.
        return images;
    }

    /**
     * @return itemScope {@link String}
     */
    public String getItermScope() {
        return itemScope;
    }

    /**
     * @return lastingAt {@link Date}
     */
    public Date getLastingAt() {
        return lastingAt;
    }

    /**
     * @return lastingTime {@link Integer}
     */
    public Integer getLastingTime() {
        return lastingTime;
    }

    /**
     * @return maxBasketValue {@link Integer}
     */
    public Integer getMaxBasketValue() {
        return maxBasketValue;
    }

    /**
     * @return minBasketValue {@link Integer}
     */
    public Integer getMinBasketValue() {
        return minBasketValue;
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

    /**
     * @return possibleRedeems {@link Integer}
     */
    public int getPossibleRedeems() {
        return possibleRedeems;
    }

    public long getPrice() {
        return price;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * @return redeemLimitPerClient {@link Integer}
     */
    public int getRedeemLimitPerClient() {
        return redeemLimitPerClient;
    }

    public int getRedeemQuantityPerActivation() {
        return redeemQuantityPerActivation;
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
     * @return status of promotion {@link PromotionStatus}
     */
    public PromotionStatus getStatus() {
        // PromotionStatus lists only ASSIGNED, ACTIVE and REDEEMED, so any other status string, or
        // null, yields UNKNOWN.
        return PromotionStatus.getByPromotionStatus(status);
    }

    public List<HashMap<String, Object>> getTags() {
        return tags;
    }

    /**
     * @return type of promotion {@link PromotionType}
     */
    public PromotionType getType() {
        // Returns UNKNOWN for null or any type string outside GENERAL, CUSTOM, MEMBERS_ONLY and
        // HANDBILL.
        return PromotionType.getByPromotionType(type);
    }

    /**
     * @return uuid of promotion {@link String}
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the list as stored, which is null when the payload has no vouchers member.
     */
    public List<PromotionVoucherData> getVouchers() {
        return vouchers;
    }
}
