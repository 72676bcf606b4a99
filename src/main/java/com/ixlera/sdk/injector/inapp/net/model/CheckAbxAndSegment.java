/*
 * Gson envelope for the variants-and-segment-check response that InAppApi.checkAbxAndSegments
 * returns, carrying a data part and a list of errors, one per campaign.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAbxAndSegment {

    @SerializedName("data")
    @Expose
    private CheckAbxAndSegmentData data;

    /**
     * Null when the JSON has no errors key; each entry names the campaign hash and variant it
     * refers to.
     */
    @SerializedName("errors")
    @Expose
    private List<InAppApiError> errors;

    public CheckAbxAndSegmentData getData() {
        return data;
    }

    public List<InAppApiError> getErrors() {
        return errors;
    }

    public void setData(CheckAbxAndSegmentData data) {
        this.data = data;
    }

    public void setErrors(List<InAppApiError> errors) {
        this.errors = errors;
    }
}
