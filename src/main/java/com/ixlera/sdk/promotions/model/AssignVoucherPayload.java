package com.ixlera.sdk.promotions.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request payload for assigning a voucher from a pool to a client.
 */

public class AssignVoucherPayload {

    @SuppressWarnings("unused")
    @SerializedName("poolUuid")
    private final String poolUuid;

    @SuppressWarnings("unused")
    @SerializedName("clientUuid")
    private final String clientUuid;

    /**
     * The final fields are written by Gson under poolUuid and clientUuid. There are no getters.
     */
    public AssignVoucherPayload(String poolUuid, String clientUuid) {
        this.poolUuid = poolUuid;
        this.clientUuid = clientUuid;
    }
}
