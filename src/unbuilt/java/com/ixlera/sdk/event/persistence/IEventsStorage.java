/*
 * Contract for a persistent event queue: add an event unless it is a duplicate, count the stored
 * events, read a limited batch, and delete one event, a list of events or all of them.
 */
package com.ixlera.sdk.event.persistence;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.List;

public interface IEventsStorage {

    boolean addUniqueEvent(Event event);

    long getEventCount();

    List<DbEvent> getEvents(int eventBatchSize);

    void removeEvent(DbEvent dbEvent);

    void removeEvents(List<DbEvent> dbEvents);

    void removeEvents();
}
