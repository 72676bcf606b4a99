package com.ixlera.sdk.promotions.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A class that contains data object of getAssignedVoucherCodes() method call.
 */

public class VoucherCodesResponse {

    /**
     * Null, not an empty list, when the response has no data field.
     */
    @SuppressWarnings("unused")
    @SerializedName("data")
    private List<VoucherCodesData> data;

    /**
     * Returns the list of assigned voucher codes.
     *
     * @return list of {@link VoucherCodesData}
     */
    public List<VoucherCodesData> getData() {
        return data;
    }

    /**
     * Compact Gson output. A null data list is left out of the JSON.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
