/*
 * Mutable model of one campaign variant, filled by Gson from JSON or built through the
 * constructor, with a setter for every field. All fields are wrapper types, so each may be null
 * when the JSON omits its key, and unboxing percent or isDynamic needs a null check first.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Variant {

    @SerializedName("percent")
    @Expose
    private Integer percent;
    @SerializedName("value")
    @Expose
    private Value value;
    /**
     * Plain string; nothing in this class ties it to the VariantType constants.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("isDynamic")
    @Expose
    private Boolean isDynamic;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The argument order (id, type, value, percent, isDynamic) differs from the field order, and
     * the two String parameters can be swapped without a compile error.
     */
    public Variant(String id, String type, Value value, Integer percent, Boolean isDynamic) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.percent = percent;
        this.isDynamic = isDynamic;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsDynamic() {
        return isDynamic;
    }

    public Integer getPercent() {
        return percent;
    }

    public String getType() {
        return type;
    }

    public Value getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDynamic(Boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Value value) {
        this.value = value;
    }

}
