/*
 * Gson-mapped capping limits: a time window in minutes and a count, both boxed so an absent JSON
 * key stays null instead of becoming zero.
 */
package com.ixlera.sdk.injector.inapp.net.model.capping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CappingDefinition {

    /**
     * Callers that unbox getTimeMinutes or getManyTimes must check for null first, or unboxing
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("timeMinutes")
    private Integer timeMinutes;

    @Expose
    @SerializedName("manyTimes")
    private Integer manyTimes;


    public CappingDefinition(Integer timeMinutes, Integer manyTimes) {
        this.timeMinutes = timeMinutes;
        this.manyTimes = manyTimes;
    }

    public Integer getManyTimes() {
        return manyTimes;
    }


    public Integer getTimeMinutes() {
        return timeMinutes;
    }

}
