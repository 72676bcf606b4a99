/*
 * Pairs an event read from storage with its row id, so that exact row can be removed once the
 * event is sent or rejected.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import com.ixlera.sdk.event.Event;

public final class DbEvent {

    private final long rowId;

    private final Event event;

    public DbEvent(long rowId, Event event) {
        this.rowId = rowId;
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public long getId() {
        return rowId;
    }
}
