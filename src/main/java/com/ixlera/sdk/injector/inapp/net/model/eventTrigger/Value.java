/*
 * Gson-mapped operand made of a type string and an untyped constant.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    /**
     * Declared Object, so Gson's default mapping produces Double for JSON numbers (integers too),
     * String, Boolean, List or map objects.
     */
    @Expose
    @SerializedName("constant")
    private Object constant;

    @Expose
    @SerializedName("type")
    private String type;

    public Object getConstant() {
        return constant;
    }

    public String getType() {
        return type;
    }

    public void setConstant(Object constant) {
        this.constant = constant;
    }

    public void setType(String type) {
        this.type = type;
    }

}
