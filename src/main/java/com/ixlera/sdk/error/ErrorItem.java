/*
 * Gson model for one entry of an array-style error body: a message plus free-form extra
 * properties.
 */
package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ErrorItem {
    @SerializedName("additionalProperties")
    private HashMap<String, Object> additionalProperties;

    @SerializedName("message")
    private String message;
}
