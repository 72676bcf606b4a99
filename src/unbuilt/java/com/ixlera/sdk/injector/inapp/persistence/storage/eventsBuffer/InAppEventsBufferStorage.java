/*
 * Buffers tracker events in the TrackerEvent table of a SQLite database opened through
 * InAppBufferEventDbHelper, serializing each event with the SDK's shared Gson. Adding an event
 * filters duplicates first. An application-started event removes all earlier application-started
 * rows and then goes straight to insertion, while any other event is inserted only if it differs
 * from every event among the first minBatchSize rows. Reads go through
 * TrackerEventTable.parseCursorAndClose, and deletion works by row id for one event, by row id for
 * a list inside one transaction, or for the whole table.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.SdkConfiguration2;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

import java.util.List;

public class InAppEventsBufferStorage implements IInAppEventsBufferStorage
{
    private final static String TABLE_EVENT_NAME = "TrackerEvent";
    /**
     * Created on the first getInstance call; later calls return the same object and the same
     * database handle.
     */
    private static InAppEventsBufferStorage instance = null;
    private final Gson gson;
    private final SQLiteDatabase db;

    private InAppEventsBufferStorage()
    {
        this.gson = SdkConfiguration2.getInstance().getGson();
        this.db = new InAppBufferEventDbHelper().getWritableDatabase();
    }

    public static IInAppEventsBufferStorage getInstance()
    {
        if (instance == null)
        {
            instance = new InAppEventsBufferStorage();
        }
        return instance;
    }

    /**
     * Method checks if event is unique, and compares it with stored events up to the minimum batch size.
     * If is unique, method adds event to storage.
     */
    @Override
    public boolean addUniqueEvent(@NonNull Event event)
    {
        // deleteAppStarted runs first; because of short-circuit evaluation, isEventUnique runs
        // only for events whose action is not application-started.
        if (!deleteAppStarted(event) && !isEventUnique(event))
        {
            return false;
        }
        ContentValues cv = TrackerEventTable.toContentValues(event, gson);
        long id = db.insert(TABLE_EVENT_NAME, null, cv);
        SdkLogger.debug("Event:\n" + event + "\nwas added successfully!");
        SdkLog.logInfo(this, "Event with id " + id + " was added: " + event);
        // SQLiteDatabase.insert returns -1 on failure, so the return value reports whether a row
        // was written.
        return id != -1;
    }

    @Override
    public long getEventCount()
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query(TABLE_EVENT_NAME, null, null, null, null, null, null);
            cursor.moveToNext();
            // The count is the cursor's row count, which covers the whole table because the query
            // has no filter or limit.
            return cursor.getCount();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    @Override
    public void removeEvent(DbEvent event) {
        // Deletes by the row id held in the DbEvent. When zero rows are deleted, for example
        // because the id is already gone, the method logs an error and does not throw.
        int deletedRows = db.delete(TABLE_EVENT_NAME, "_id = " + event.getId(), null);
        if (deletedRows > 0) {
            SdkLog.logInfo(this, "Removing event with id: " + event.getId() + " succeeded");
        } else {
            SdkLog.logError(this, "Removing event with id: " + event.getId() + " failed");
        }

    }

    private boolean isEventUnique(Event event)
    {
        // serialize and deserialize the event before comparing it with stored events
        event = TrackerEventTable.serializeAndDeserializeEvent(gson, event);
        // Only the first minBatchSize rows of an unordered query are compared, and equality is
        // whatever Event.equals defines.
        List<DbEvent> dbEvents = getEvents(Ixlera.settings.tracker.minBatchSize);
        for (DbEvent dbEvent : dbEvents)
        {
            if (event.equals(dbEvent.getEvent()))
            {
                SdkLog.logInfo(this,"Event is duplicated");
                return false;
            }
        }
        SdkLog.logInfo(this, "Event is unique");
        return true;
    }

    /**
     * check if event is application.started event
     * if so, remove all application.started events and return true
     *
     * @return true if event is applicationStarted event
     */
    private boolean deleteAppStarted(final @NonNull Event event)
    {
        String eventAction = event.getAction();
        if (eventAction != null && eventAction.equals("client.applicationStarted"))
        {
            // Scans all stored events, skips rows whose event comes back null, and deletes each
            // application-started row one at a time through removeEvent.
            for (DbEvent e : getEvents()){
                Event event1 = e.getEvent();
                if (event1 == null) {
                    continue;
                }
                String action = event1.getAction();
                if (action != null && action.equals("client.applicationStarted")){
                    removeEvent(e);
                }
            }
            // Returns true even when no earlier application-started rows existed.
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public List<DbEvent> getEvents()
    {
        Cursor cursor = db.query(TABLE_EVENT_NAME, null, null, null, null, null, null);
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @Override
    @NonNull
    public List<DbEvent> getEvents(int size)
    {
        // The size becomes the SQL LIMIT; with no orderBy, the rows come in whatever order SQLite
        // returns them.
        Cursor cursor = db.query(TABLE_EVENT_NAME, null, null, null, null, null, null,
            Integer.toString(size));
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @Override
    public void removeEvents()
    {
        db.beginTransaction();
        try
        {
            // A null where clause deletes every row in the table.
            db.delete(TABLE_EVENT_NAME, null, null);
            db.setTransactionSuccessful();
            SdkLog.logInfo(this, "Removing events succeeded.");
        } finally
        {
            db.endTransaction();
            SdkLog.logInfo(this, "Removing events finished.");
        }
    }

    @Override
    public void removeEvents(List<DbEvent> events)
    {
        db.beginTransaction();
        try
        {
            for (DbEvent event : events)
            {
                // Every id is deleted in the same transaction, so if one delete throws, none of
                // this list's deletions are kept; an empty list simply commits nothing.
                db.delete(TABLE_EVENT_NAME, "_id = " + event.getId(), null);
            }
            db.setTransactionSuccessful();
            SdkLog.logInfo(this, "Removing events succeeded");
        } finally
        {
            db.endTransaction();
            SdkLog.logInfo(this, "Removing events finished.");
        }
    }
}
