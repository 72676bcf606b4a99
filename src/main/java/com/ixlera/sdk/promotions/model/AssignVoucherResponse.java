package com.ixlera.sdk.promotions.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A class that contains data object of assignVoucherCode() method call.
 */

public class AssignVoucherResponse {

    @SuppressWarnings("unused")
    @SerializedName("message")
    private String message;

    @SuppressWarnings("unused")
    @SerializedName("data")
    private AssignVoucherData data;

    /**
     * Returns the response message.
     *
     * @return {@link String}
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the assigned voucher code.
     *
     * @return {@link AssignVoucherData}
     */
    public AssignVoucherData getData() {
        return data;
    }

    /**
     * Uses a plain Gson, so the output is compact, unlike Promotions.toJson. The nested data
     * object is included.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
