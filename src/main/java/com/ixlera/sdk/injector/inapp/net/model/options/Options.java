/*
 * Gson-mapped display options: free-form additional parameters, a delay, a priority, a list of
 * global control group strings and UTM key/value pairs. Each field is null when its JSON key is
 * absent.
 */
package com.ixlera.sdk.injector.inapp.net.model.options;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class Options {

    /**
     * Values are untyped, so numbers deserialize as Double under Gson's default Object handling.
     */
    @Expose
    @SerializedName("additionalParameters")
    private HashMap<String, Object> additionalParameters;

    /**
     * Filled from the JSON key "delayInSeconds", so getDelay returns seconds, not milliseconds.
     */
    @Expose
    @SerializedName("delayInSeconds")
    private Integer delay;

    @Expose
    @SerializedName("priority")
    private Integer priority;

    /**
     * Null rather than empty when the key is missing, so check it before iterating.
     */
    @Expose
    @SerializedName("usesGlobalControlGroups")
    private List<String> usesGlobalControlGroups = null;

    @Expose
    @SerializedName("utm")
    private HashMap<String, String> utm;

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public Integer getDelay() {
        return delay;
    }

    public Integer getPriority() {
        return priority;
    }

    public List<String> getUsesGlobalControlGroups() {
        return usesGlobalControlGroups;
    }

    public HashMap<String, String> getUtm() {
        return utm;
    }

    public void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setUsesGlobalControlGroups(List<String> usesGlobalControlGroups) {
        this.usesGlobalControlGroups = usesGlobalControlGroups;
    }

    public void setUtm(HashMap<String, String> utm) {
        this.utm = utm;
    }

}
