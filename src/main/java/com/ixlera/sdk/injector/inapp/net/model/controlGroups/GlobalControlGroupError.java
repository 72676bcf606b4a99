/*
 * Gson-mapped error entry with an error string, the related groupId and a message; it has only
 * getters, so its values come from deserialization.
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalControlGroupError {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    @Expose
    @SerializedName("message")
    private String message;

    public String getError() {
        return error;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessage() {
        return message;
    }

}
