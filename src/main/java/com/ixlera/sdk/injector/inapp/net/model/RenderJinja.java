/*
 * Gson envelope for the check-segment-and-render response that
 * InAppApi.renderJinjaOrForceCheckSegment returns, holding the rendered campaign data and any
 * per-campaign errors.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenderJinja {

    @SerializedName("data")
    @Expose
    private RenderJinjaData data;

    /**
     * Either part stays null when its key is absent from the JSON.
     */
    @SerializedName("errors")
    @Expose
    private List<InAppApiError> errors;

    public RenderJinjaData getData() {
        return data;
    }

    public List<InAppApiError> getErrors() {
        return errors;
    }

    public void setData(RenderJinjaData data) {
        this.data = data;
    }


    public void setErrors(List<InAppApiError> errors) {
        this.errors = errors;
    }
}
