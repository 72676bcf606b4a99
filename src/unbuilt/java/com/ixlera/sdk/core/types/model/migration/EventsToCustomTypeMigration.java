/*
 * Clears the stored events through the shared SQLite events storage each time run is called,
 * without checking the stored version.
 */
package com.ixlera.sdk.core.types.model.migration;

import com.ixlera.sdk.event.persistence.IEventsStorage;
import com.ixlera.sdk.event.persistence.sqllite.SQLiteStorage;

public class EventsToCustomTypeMigration extends BaseMigration {

    private int version;

    final IEventsStorage eventsStorage = SQLiteStorage.getInstance();

    public EventsToCustomTypeMigration(int versionBefore){
        version = versionBefore;
    }

    @Override
    public void run() {
        eventsStorage.removeEvents();
    }
}
