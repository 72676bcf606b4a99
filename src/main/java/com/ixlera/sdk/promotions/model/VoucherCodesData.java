package com.ixlera.sdk.promotions.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A class that contains data about assigned voucher code.
 */

public class VoucherCodesData {

    /**
     * Gson populates these fields by reflection under the given JSON names.
     */
    @SerializedName("code")
    private String code;

    /**
     * Kept as a raw string so an unrecognised server status does not break parsing. getStatus maps
     * it and returns null for unknown values.
     */
    @SerializedName("status")
    private String status;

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
     * These client and pool fields come straight from the response. They are not checked against
     * the current client.
     */
    @SuppressWarnings("unused")
    @SerializedName("clientUuid")
    private String clientUuid;

    /**
     * Boxed Long, so this is null when the response omits clientId.
     */
    @SuppressWarnings("unused")
    @SerializedName("clientId")
    private Long clientId;

    @SuppressWarnings("unused")
    @SerializedName("poolUuid")
    private String poolUuid;

    /**
     * Returns the assigned code.
     *
     * @return {@link String}
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns the assigned code status.
     *
     * @return {@link VoucherCodeStatus}
     */
    public VoucherCodeStatus getStatus() {
        return VoucherCodeStatus.getStatus(status);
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

    /**
     * Returns the client UUID.
     *
     * @return {@link String}
     */
    public String getClientUuid() {
        return clientUuid;
    }

    /**
     * Returns the client ID.
     *
     * @return {@link Long}
     */
    public Long getClientId() {
        return clientId;
    }

    /**
     * Returns the pool UUID.
     *
     * @return {@link String}
     */
    public String getPoolUuid() {
        return poolUuid;
    }
}
