/*
 * Gson-mapped constraint of a trigger expression: a logic string, a type string and a Value
 * operand, each null when its JSON key is missing.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Constraint {

    @Expose
    @SerializedName("logic")
    private String logic;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Nested JSON object mapped to Value; its constant keeps whatever runtime type Gson picks for
     * Object, so comparisons must inspect it.
     */
    @Expose
    @SerializedName("value")
    private Value value;

    public String getLogic() {
        return logic;
    }

    public String getType() {
        return type;
    }

    public Value getValue() {
        return value;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Value value) {
        this.value = value;
    }

}
