/*
 * Recreates an event from stored columns. Event's constructor takes type, action, label and
 * params, then the stored client params and event time are set on top, so the event keeps its
 * recorded time.
 */
package com.ixlera.sdk.event.persistence.sqllite.table;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;

import java.util.Date;
import java.util.HashMap;

class RestoredTrackerEvent extends Event {

    public RestoredTrackerEvent(@NonNull String type, String action, @NonNull String label, HashMap<String, Object> params, @NonNull HashMap<String, Object> clientParams, @NonNull Date eventTime) {
        super(type, action, label, params);
        setClientParams(clientParams);
        setEventTime(eventTime);
    }
}
