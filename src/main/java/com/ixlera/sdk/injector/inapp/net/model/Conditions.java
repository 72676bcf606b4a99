/*
 * Gson model for the display conditions of a campaign definition: one schedule time, a list of
 * capping rules and a list of event triggers, grouped under the conditions key of InAppDefinition.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.capping.Capping;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.ScheduleTime;

import java.util.List;

public class Conditions {

    @SerializedName("scheduleTime")
    @Expose
    private ScheduleTime scheduleTime;

    /**
     * Holds a JSON array of capping entries and is null if the key is absent.
     */
    @SerializedName("capping")
    @Expose
    private List<Capping> capping;

    /**
     * Each entry is one EventTrigger; the list is null when the key is missing and empty when the
     * array has no items.
     */
    @SerializedName("eventTriggers")
    @Expose
    private List<EventTrigger> eventTriggers;

    /**
     * The lists are stored as given, not copied, so the caller and this object share them.
     */
    public Conditions(ScheduleTime scheduleTime, List<Capping> capping, List<EventTrigger> eventTriggers) {
        this.scheduleTime = scheduleTime;
        this.capping = capping;
        this.eventTriggers = eventTriggers;
    }

    public List<Capping> getCapping() {
        return capping;
    }

    public List<EventTrigger> getEventTriggers() {
        return eventTriggers;
    }

    public ScheduleTime getScheduleTime() {
        return scheduleTime;
    }

    public void setCapping(List<Capping> capping) {
        this.capping = capping;
    }

    public void setEventTriggers(List<EventTrigger> eventTriggers) {
        this.eventTriggers = eventTriggers;
    }

    public void setScheduleTime(ScheduleTime scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

}
