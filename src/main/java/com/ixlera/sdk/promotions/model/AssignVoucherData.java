package com.ixlera.sdk.promotions.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A class that contains data about assigned voucher code.
 */

public class AssignVoucherData {

    /**
     * Gson fills these fields by reflection using the JSON names. The annotation value must match
     * the response even if the field is renamed.
     */
    @SerializedName("code")
    private String code;

    /**
     * Each timestamp is parsed into a Date by Gson. A field missing from the response stays null.
     */
    @SuppressWarnings("unused")
    @SerializedName("assignedAt")
    private Date assignedAt;

    @SuppressWarnings("unused")
    @SerializedName("expireIn")
    private Date expireIn;

    @SuppressWarnings("unused")
    @SerializedName("redeemAt")
    private Date redeemAt;

    @SuppressWarnings("unused")
    @SerializedName("createdAt")
    private Date createdAt;

    @SuppressWarnings("unused")
    @SerializedName("updatedAt")
    private Date updatedAt;

    /**
     * Returns the assigned code.
     *
     * @return {@link String}
     */
    public String getCode() {
        // This is the code handed to the client. It is null if the response lacked it.
        return code;
    }

    /**
     * Returns the time of code assigning.
     *
     * @return {@link Date}
     */
    public Date getAssignedAt() {
        return assignedAt;
    }

    /**
     * Returns the time of the code expiration.
     *
     * @return {@link Date}
     */
    public Date getExpireIn() {
        return expireIn;
    }

    /**
     * Returns the time of the code redemption.
     *
     * @return {@link Date}
     */
    public Date getRedeemAt() {
        return redeemAt;
    }

    /**
     * Returns the time of the code creation.
     *
     * @return {@link Date}
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the time of the code updating.
     *
     * @return {@link Date}
     */
    public Date getUpdatedAt() {
        return updatedAt;
    }
}
