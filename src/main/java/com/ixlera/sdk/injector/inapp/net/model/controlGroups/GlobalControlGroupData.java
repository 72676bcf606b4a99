/*
 * Gson-mapped payload of a global control group check: whether the client is known and a map of
 * string keys to Boolean flags read from "belongsToGlobalControlGroup".
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GlobalControlGroupData {

    @SerializedName("clientKnown")
    private Boolean clientKnown;

    @SerializedName("belongsToGlobalControlGroup")
    private HashMap<String, Boolean> controlGroupsHashmap;

    public Boolean getClientKnown() {
        return clientKnown;
    }

    public HashMap<String, Boolean> getControlGroupsHashmap() {
        return controlGroupsHashmap;
    }

    public void setClientKnown(Boolean clientKnown) {
        this.clientKnown = clientKnown;
    }

}
