/*
 * Stores tracker events in the TrackerEvent table through one lazily created instance, which opens
 * a writable database in its constructor. TrackerEventTable converts events to rows and back using
 * the Gson from ServiceConfig. addUniqueEvent either clears earlier applicationStarted rows, or
 * rejects an event equal to one in a limited batch of stored rows. Batch reads use a row limit
 * with no ordering. Deletes by id run either one at a time or inside a single transaction.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.utils.Lh;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.IEventsStorage;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

import java.util.List;
import com.google.gson.Gson;

/**
 * A class used for maintaining database.
 */
public class SQLiteStorage implements IEventsStorage {

    private static SQLiteStorage instance;

    /**
     * The same Gson instance serializes events on insert and parses them on read.
     */
    private final Gson eventConfig = ServiceConfig.getInstance().getGson();
    private final SQLiteDatabase database;

    /**
     * The database opens on the first call. Because EventDbHelper takes Ixlera's application
     * context, that context must already exist.
     */
    public static IEventsStorage getInstance() {
        if (instance == null) {
            instance = new SQLiteStorage();
        }
        return instance;
    }

    /**
     * Checks uniqueness and adds a new event to the database
     *
     * @param event tracked event object
     * @return true if the event was inserted
     */
    @Override
    public boolean addUniqueEvent(@NonNull Event event) {
        // An applicationStarted event deletes earlier started rows and skips the duplicate check.
        // Any other event is inserted only if isEventUnique finds no equal event among at most
        // minBatchSize stored rows. Example: with minBatchSize 10, an equal event outside the 10
        // rows returned is not seen, so the new event is inserted anyway.
        if (!removeStartedEvents(event) && !isEventUnique(event)) {
            return false;
        }
        ContentValues values = TrackerEventTable.toContentValues(event, eventConfig);
        // insert returns -1 when the row is not written. The log lines below run either way, and
        // the caller sees the -1 as false.
        final long id = database.insert("TrackerEvent", null, values);
        IxleraLh.logDebug("Event:\n" + event + "\nwas added successfully!");
        Lh.logInfo(this, "Event with id " + id + " was added: " + event);
        return id != -1;
    }

    @Override
    public long getEventCount() {
        long eventCount;
        Cursor cursor = null;
        try {
            // Every row is queried only to count them. getCount gives the total no matter where
            // moveToNext leaves the cursor.
            cursor = database.query("TrackerEvent", null, null, null, null, null, null);
            cursor.moveToNext();
            eventCount = cursor.getCount();
        } finally {
            // The finally block closes the cursor even when the query or the count throws.
            closeCursor(cursor);
        }
        return eventCount;
    }

    /**
     * Removes stored applicationStarted events when a new applicationStarted event arrives
     *
     * @param event tracked event object
     * @return true if the event is an applicationStarted event
     */
    private boolean removeStartedEvents(@NonNull Event event) {
        String action = event.getAction();
        // Only the exact action client.applicationStarted starts the sweep. A null or different
        // action returns false without touching the table.
        if (action == null || !action.equals("client.applicationStarted")) {
            return false;
        }
        // Loads every stored row and deletes matching rows one by one, with no transaction. A row
        // whose getEvent is null is left in place.
        for (DbEvent dbEvent : getAllEvents()) {
            Event e = dbEvent.getEvent();
            if (e != null) {
                String eventAction = e.getAction();
                if (eventAction != null && eventAction.equals("client.applicationStarted")) {
                    removeEvent(dbEvent);
                }

            }
        }
        // Returns true even when no earlier row was removed, which lets addUniqueEvent insert
        // without the uniqueness check.
        return true;
    }

    /**
     * Checks uniqueness of the event
     *
     * @param event tracked event object
     * @return true if no equal event is stored
     */
    private boolean isEventUnique(Event event) {
        Event eventFromDb;
        // The incoming event is first passed through TrackerEventTable.toEvent with the same Gson,
        // and the result is compared against the events read from rows.
        Event databaseEvent = TrackerEventTable.toEvent(eventConfig, event);
        // At most minBatchSize rows come back from getEvents, so duplicates outside that limit are
        // not detected.
        for (DbEvent dbEvent : getEvents(Ixlera.settings.tracker.minBatchSize)) {
            eventFromDb = dbEvent.getEvent();
            // Comparison goes through Event.equals, so that method defines what counts as a
            // duplicate.
            if (databaseEvent.equals(eventFromDb)) {
                Lh.logInfo(this, "Event is duplicated");
                return false;
            }
        }
        Lh.logInfo(this, "Event is unique");
        return true;
    }

    /**
     * Removes all stored events
     */
    @Override
    public void removeEvents() {
        // All rows are deleted in one transaction. endTransaction in the finally block commits
        // only if setTransactionSuccessful was reached, and otherwise rolls back.
        database.beginTransaction();
        try {
            database.delete("TrackerEvent", null, null);
            database.setTransactionSuccessful();
            Lh.logInfo(this, "Removing events succeeded.");
        } finally {
            database.endTransaction();
            Lh.logInfo(this, "Removing events finished.");
        }
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns all columns of every row, with no order or limit, converted by
     * TrackerEventTable.toDbEvents.
     */
    @NonNull
    public List<DbEvent> getAllEvents() {
        return TrackerEventTable.toDbEvents(database.query("TrackerEvent", null, null, null, null, null, null), eventConfig);
    }

    @Override
    @NonNull
    public List<DbEvent> getEvents(int minBatchSize) {
        // The last query argument is the SQL LIMIT. Example: 10 yields at most ten rows, in
        // whatever order SQLite returns them, and 0 yields an empty list.
        return TrackerEventTable.toDbEvents(database.query("TrackerEvent", null, null, null, null, null, null, Integer.toString(minBatchSize)), eventConfig);
    }

    @Override
    public void removeEvent(DbEvent dbEvent) {
        // delete returns the number of rows removed, so 0 means no row had this id. Only a warning
        // is logged in that case, and nothing is thrown.
        int result = database.delete("TrackerEvent", "_id = " + dbEvent.getId(), null);
        if (result > 0) {
            Lh.logInfo(this, "Removing event with id: " + dbEvent.getId() + " succeeded");
        } else {
            Lh.logWarning(this, "Removing event with id: " + dbEvent.getId() + " failed");
        }

    }

    @Override
    public void removeEvents(List<DbEvent> dbEvents) {
        // One transaction covers the whole list, so all deletes commit together. Per-row results
        // are not checked, and an empty list still commits and logs success.
        database.beginTransaction();
        try {
            for (DbEvent dbEvent : dbEvents) {
                database.delete("TrackerEvent", "_id = " + dbEvent.getId(), null);
            }
            database.setTransactionSuccessful();
            Lh.logInfo(this, "Removing events succeeded");
        } finally {
            database.endTransaction();
            Lh.logInfo(this, "Removing events finished.");
        }
    }

    /**
     * The constructor is private, so getInstance is the only source of instances.
     * getWritableDatabase may create the file and run onCreate or onUpgrade on first open.
     */
    private SQLiteStorage() {
        EventDbHelper eventDbHelper = new EventDbHelper();
        database = eventDbHelper.getWritableDatabase();
    }
}
