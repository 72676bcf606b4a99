/*
 * Gson-mapped content block holding a type string and a list of variants.
 */
package com.ixlera.sdk.injector.inapp.net.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

import java.util.List;

public class Contents {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Starts null and stays null when the JSON has no "variants" key, so code iterating
     * getVariants must guard against null.
     */
    @Expose
    @SerializedName("variants")
    private List<Variant> variants = null;

    public String getType() {
        return type;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

}
