/*
 * Gson model of the standard JSON error body: causes, error code, message, error text, path and
 * status, each filled from its serialized key. The setters let code build a body by hand, as
 * ApiError does when it converts an array-style body and sets only the message.
 */
package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApiErrorBody implements Serializable {
    @SerializedName("errors")
    private List<ApiErrorCause> errorCauses;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private String error;

    @SerializedName("path")
    private String path;

    @SerializedName("status")
    private int status;

    public String getError() {
        return error;
    }

    /**
     * Returns an empty list instead of null when the JSON had no "errors" key, so callers can loop
     * without a check. The list is new on each call, so adding to it changes nothing stored.
     */
    public List<ApiErrorCause> getErrorCauses() {
        if (errorCauses == null) {
            return new ArrayList<>();
        } else {
            return errorCauses;
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCauses(List<ApiErrorCause> errorCodeLists) {
        this.errorCauses = errorCodeLists;
    }

    public void setInternalErrorCode(String ErrorCode) {
        this.errorCode = ErrorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
