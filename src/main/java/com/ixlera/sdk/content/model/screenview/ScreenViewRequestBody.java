/*
 * Wraps a params map so Gson writes it as a JSON object under the key params; the map is kept by
 * reference.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ScreenViewRequestBody {

    @SerializedName("params")
    @Expose
    HashMap<String, Object> params;

    public ScreenViewRequestBody(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

}
