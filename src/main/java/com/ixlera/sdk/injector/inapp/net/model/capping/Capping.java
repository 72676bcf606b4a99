/*
 * Gson-mapped capping rule pairing a type string with its limits; type stays a raw string, and
 * nothing here converts it to CappingType.
 */
package com.ixlera.sdk.injector.inapp.net.model.capping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capping {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Bound to the JSON key "definition", so getDefinition and setDefinition read and write that
     * key despite the field's longer name.
     */
    @Expose
    @SerializedName("definition")
    private CappingDefinition cappingDefinition;

    public Capping(String type, CappingDefinition cappingDefinition) {
        this.type = type;
        this.cappingDefinition = cappingDefinition;
    }

    public CappingDefinition getDefinition() {
        return cappingDefinition;
    }

    public String getType() {
        return type;
    }

    public void setDefinition(CappingDefinition cappingDefinition) {
        this.cappingDefinition = cappingDefinition;
    }

    public void setType(String type) {
        this.type = type;
    }

}
