/*
 * Holds one per-day schedule window parsed by Gson: a day value plus start and stop strings. Only
 * getters exist, and nothing here parses or checks the strings.
 */
package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayRange {

    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("stop")
    @Expose
    private String stop;

    public String getDay() {
        return day;
    }

    /**
     * Returns the JSON "start" value; the getter name differs from the key, so renaming either
     * side needs the other kept in step.
     */
    public String getTimeStart() {
        return start;
    }

    public String getTimeStop() {
        return stop;
    }
}
