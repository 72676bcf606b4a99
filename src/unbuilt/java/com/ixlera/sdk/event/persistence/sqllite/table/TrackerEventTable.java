/*
 * Converts events to and from rows of the TrackerEvent table. toContentValues writes type, label,
 * action and time, plus the two parameter maps as JSON. parseCursorAndClose reads those same
 * columns back into RestoredTrackerEvent objects, each wrapped in a DbEvent with its _id.
 * serializeAndDeserializeEvent runs the same JSON round trip without the database, giving an event
 * shaped like one read back from the table.
 */
package com.ixlera.sdk.event.persistence.sqllite.table;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackerEventTable {

    // region CONSTANTS

    public static final String NAME = "TrackerEvent";

    // endregion

    // region STATIC METHODS
    
    @NonNull
    public static List<DbEvent> parseCursorAndClose(Cursor cursor, Gson gson) {
        List<DbEvent> events = new ArrayList<>();
        // The try/finally closes the cursor even if a column is missing or JSON parsing throws, so
        // callers must not use the cursor afterwards.
        try {
            while (cursor.moveToNext()) {
                long rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                String type = cursor.getString(cursor.getColumnIndex("Type"));
                String label = cursor.getString(cursor.getColumnIndex("Label"));
                String action = cursor.getString(cursor.getColumnIndex("Action"));
                // Time holds epoch milliseconds, as written by toContentValues from
                // Date.getTime().
                Date eventTime = new Date(cursor.getLong(cursor.getColumnIndex("Time")));
                String paramsJson = cursor.getString(cursor.getColumnIndex("Params"));
                String clientParamsJson = cursor.getString(cursor.getColumnIndex("Client"));
                // Values come back as Gson's generic types: with default settings, a stored
                // quantity of 3 reads back as the Double 3.0 and a nested object reads back as a
                // map.
                Map<String, Object> params = gson.fromJson(paramsJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                Map<String, Object> clientParams = gson.fromJson(clientParamsJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                Event event = new RestoredTrackerEvent(type, action, label, (HashMap<String, Object>) params, (HashMap<String, Object>) clientParams, eventTime);
                events.add(new DbEvent(rowId, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * Produces a copy whose params look as they would after a save and reload; for example, a
     * UnitPrice value becomes a plain map.
     */
    public static Event serializeAndDeserializeEvent(Gson gson, Event event) {
        String paramsJson = gson.toJson(event.getParams());
        String clientParamsJson = gson.toJson(event.getClientParams());
        Map<String, Object> params = gson.fromJson(paramsJson, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        Map<String, Object> clientParams = gson.fromJson(clientParamsJson, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return new RestoredTrackerEvent(event.getType(), event.getAction(), event.getLabel(), (HashMap<String, Object>) params, (HashMap<String, Object>) clientParams, event.getEventTime());
    }

    /**
     * The same column names are read by parseCursorAndClose; _id is not written here.
     */
    public static ContentValues toContentValues(Event event, Gson gson) {
        ContentValues values = new ContentValues();
        values.put("Type", event.getType());
        values.put("Label", event.getLabel());
        values.put("Action", event.getAction());
        values.put("Params", gson.toJson(event.getParams()));
        values.put("Client", gson.toJson(event.getClientParams()));
        // When the event has no time, Time is left out of the row.
        if (event.getEventTime() != null) {
            values.put("Time", event.getEventTime().getTime());
        }
        return values;
    }
    // endregion

}
