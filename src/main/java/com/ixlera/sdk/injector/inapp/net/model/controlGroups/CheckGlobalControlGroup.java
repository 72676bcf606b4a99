/*
 * Gson-mapped response envelope of a global control group check, holding a data payload and a list
 * of API errors; each is null when its key is absent, and only getters exist.
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.InAppApiError;

import java.util.List;

public class CheckGlobalControlGroup {

    @Expose
    @SerializedName("data")
    private GlobalControlGroupData data;

    @Expose
    @SerializedName("errors")
    private List<InAppApiError> errors;

    public GlobalControlGroupData getData() {
        return data;
    }

    public List<InAppApiError> getErrors() {
        return errors;
    }

}
