/*
 * Rebuilds a complete Event in one constructor call. It sets the globals and the event time along
 * with the action, label, client and params that the Event constructor takes.
 */
package com.ixlera.sdk.event.persistence.sqllite.table;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;

import java.util.Date;
import java.util.HashMap;

class EventWrapper extends Event {

    public EventWrapper(@NonNull String action, String label, @NonNull String client, HashMap<String, Object> params, @NonNull HashMap<String, Object> globals, @NonNull Date eventTime) {
        super(action, label, client, params);
        super.setGlobals(globals);
        setEventTime(eventTime);
    }

}
