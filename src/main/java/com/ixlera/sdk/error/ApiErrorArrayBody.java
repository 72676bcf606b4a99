/*
 * Gson target for an error body whose "error" key holds a list of items; ApiError reads only its
 * message when converting it.
 */
package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApiErrorArrayBody implements Serializable {
    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private List<ErrorItem> errors;

    public String getMessage() {
        return message;
    }
}
