/*
 * Gson-mapped schedule holding a general range, a list of per-day ranges and a timezone string. It
 * only carries parsed JSON and leaves reading the times to callers.
 */
package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleTime {

    @SerializedName("generalRange")
    @Expose
    private GeneralRange generalRange;
    /**
     * Stays null when the JSON omits the key, so callers must handle null as well as an empty
     * list.
     */
    @SerializedName("dayRange")
    @Expose
    private List<DayRange> dayRange;
    @SerializedName("timezone")
    @Expose
    private String timezone;

    public List<DayRange> getDayRange() {
        return dayRange;
    }

    public GeneralRange getGeneralRange() {
        return generalRange;
    }

    public String getTimezone() {
        return timezone;
    }
}
