/*
 * Gson envelope for the response of InAppApi.getDefinitions, which wraps the list of
 * InAppDefinition objects under data; the list stays null when the key is absent.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefinitionSegments {

    @SerializedName("data")
    @Expose
    private List<InAppDefinition> data = null;

    public List<InAppDefinition> getData() {
        return data;
    }

    public void setData(List<InAppDefinition> data) {
        this.data = data;
    }
}
