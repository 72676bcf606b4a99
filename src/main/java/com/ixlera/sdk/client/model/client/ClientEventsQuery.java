/*
 * Mutable filter for fetching a client's events: action names to match, a result cap that defaults
 * to 1000, and an optional time window. The window bounds stay null until set. The fields are
 * public, so the setters and direct assignment have the same effect.
 */
package com.ixlera.sdk.client.model.client;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClientEventsQuery {
    public List<String> actions = new ArrayList<>();
    public int limit = 1000;
    public Date timeFrom;
    public Date timeTo;

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTimeFrom(Date timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(Date timeTo) {
        this.timeTo = timeTo;
    }

}
