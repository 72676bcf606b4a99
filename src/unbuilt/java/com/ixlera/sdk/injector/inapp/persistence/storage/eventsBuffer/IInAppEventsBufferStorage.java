package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.List;

/**
 * Buffer of tracker events kept in a local SQLite table, separate from the main event store.
 */
public interface IInAppEventsBufferStorage
{
    /**
     * Returns false when an equal event is already buffered or the insert fails.
     */
    boolean addUniqueEvent(Event event);

    long getEventCount();

    /**
     * Returns {@link List} of {@link DbEvent} objects from event buffer in defined count
     *
     * @param size events batch size
     */
    List<DbEvent> getEvents(int size);

    /**
     * Returns {@link List} of {@link DbEvent} objects from event buffer
     */
    List<DbEvent> getEvents();

    /**
     * Rows are matched by their _id, so each DbEvent must come from this storage.
     */
    void removeEvents(List<DbEvent> list);

    void removeEvent(DbEvent dbEvent);

    void removeEvents();
}
