package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "errors" list in the standard error body.
 */
public class ApiErrorCause implements Serializable {
    @SerializedName("field")
    private String field;

    @SerializedName("message")
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
