/*
 * Queue contract: Events go in through addUniqueEvent, while DbEvent rows are read in limited
 * batches and removed singly, by list or all at once.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.List;

public interface EventStore {

    void removeEvent(DbEvent event);

    void removeEvents();

    void removeEvents(List<DbEvent> events);

    List<DbEvent> getEvents(int limit);

    long getEventCount();

    boolean addUniqueEvent(Event event);
}
