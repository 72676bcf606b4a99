/*
 * Stores tracking events as rows of the SQLite table TrackerEvent, converting them through
 * TrackerEventTable with the Gson instance from SdkConfiguration2. addUniqueEvent inserts an event
 * unless an equal one is among the rows read for the check, while an event with action
 * client.applicationStarted instead replaces each stored event with that action. The other methods
 * count rows, read them with or without a limit, or delete them singly, by list or all at once.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

import java.util.List;

public class TrackerEventStore implements EventStore {

    private static TrackerEventStore instance;
    private final SQLiteDatabase database;
    private final Gson gson;

    private TrackerEventStore() {
        gson = SdkConfiguration2.getInstance().getGson();
        // The writable database is opened once here and kept for the singleton's lifetime.
        database = new TrackerEventsDbHelper().getWritableDatabase();
    }

    public static EventStore getInstance() {
        if (instance == null) {
            instance = new TrackerEventStore();
        }
        return instance;
    }

    @Override
    public boolean addUniqueEvent(@NonNull Event event) {
        // removeApplicationStartedEvents returns true for each applicationStarted event, so such
        // events skip the uniqueness check and are inserted after older ones are deleted.
        if (!removeApplicationStartedEvents(event)) {
            if (!isEventUnique(event)) {
                return false;
            }
        }
        ContentValues contentValues = TrackerEventTable.toContentValues(event, gson);
        long insertedId = database.insert("TrackerEvent", null, contentValues);
        SdkLogger.debug("Event:\n" + event + "\nwas added successfully!");
        SdkLog.logInfo(this, "Event with id " + insertedId + " was added: " + event);
        // SQLiteDatabase.insert returns -1 on failure, so the result is false exactly when no row
        // was written.
        return insertedId != -1;
    }

    @Override
    public long getEventCount() {
        Cursor cursor = null;
        try {
            cursor = database.query("TrackerEvent", null, null, null, null, null, null);
            cursor.moveToNext();
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @NonNull
    @Override
    public List<DbEvent> getEvents(int limit) {
        // The limit becomes the LIMIT clause text and no order is given, so which rows come back
        // is left to SQLite.
        Cursor cursor = database.query("TrackerEvent", null, null, null, null, null, null, Integer.toString(limit));
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @NonNull
    public List<DbEvent> getAllEvents() {
        return TrackerEventTable.parseCursorAndClose(database.query("TrackerEvent", null, null, null, null, null, null), gson);
    }

    @Override
    public void removeEvent(DbEvent event) {
        int result = database.delete("TrackerEvent", "_id = " + event.getId(), null);
        if (result > 0) {
            SdkLog.logInfo(this, "Removing event with id: " + event.getId() + " succeeded");
        } else {
            SdkLog.logError(this, "Removing event with id: " + event.getId() + " failed");
        }
    }

    @Override
    public void removeEvents(List<DbEvent> events) {
        // One transaction: if any delete throws, endTransaction runs without
        // setTransactionSuccessful and every delete in the list is rolled back.
        database.beginTransaction();
        try {
            for (DbEvent event : events) {
                database.delete("TrackerEvent", "_id = " + event.getId(), null);
            }
            database.setTransactionSuccessful();
            SdkLog.logInfo(this, "Removing events succeeded");
        } finally {
            database.endTransaction();
            SdkLog.logInfo(this, "Removing events finished.");
        }
    }

    @Override
    public void removeEvents() {
        database.beginTransaction();
        try {
            database.delete("TrackerEvent", null, null);
            database.setTransactionSuccessful();
            SdkLog.logInfo(this, "Removing events succeeded.");
        } finally {
            database.endTransaction();
            SdkLog.logInfo(this, "Removing events finished.");
        }
    }

    private boolean removeApplicationStartedEvents(@NonNull Event event) {
        if (event.getAction() != null) {
            if (event.getAction().equals("client.applicationStarted")) {
                List<DbEvent> eventList = getAllEvents();
                for (DbEvent dbEvent : eventList) {
                    if (dbEvent.getEvent() != null && dbEvent.getEvent().getAction() != null)
                        if (dbEvent.getEvent().getAction().equals("client.applicationStarted"))
                            removeEvent(dbEvent);
                }
                // Returns true even when no stored event matched, since only the incoming action
                // decides the result.
                return true;
            }
        }
        return false;
    }

    private boolean isEventUnique(Event event) {
        // Round-trips the new event through Gson so it has the same shape as events read from the
        // database, letting equals compare like with like.
        event = TrackerEventTable.serializeAndDeserializeEvent(gson, event);
        // Only up to minBatchSize rows are read, so a duplicate beyond that limit is missed; with
        // minBatchSize 10 and 15 rows, five go unchecked.
        List<DbEvent> eventList = getEvents(Ixlera.settings.tracker.minBatchSize);
        for (DbEvent dbEvent : eventList) {
            if (event.equals(dbEvent.getEvent())) {
                SdkLog.logInfo(this, "Event is duplicated");
                return false;
            }

        }
        SdkLog.logInfo(this, "Event is unique");
        return true;
    }
}
