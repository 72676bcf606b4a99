/*
 * Converts account session data to and from SQLite rows. toContentValues builds the values for one
 * SessionData, and fromCursor reads every remaining row of a query back into ClientRecord objects.
 * Both use the same four column names, so a column renamed in one method must be renamed in the
 * other.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AccountMapper {

    /**
     * No _id is put, so the ContentValues built here never carry a row id, and the SessionData is
     * only read.
     */
    public static ContentValues toContentValues(SessionData sessionData) {
        ContentValues cv = new ContentValues();
        cv.put("Uuid", sessionData.getClientKey());
        cv.put("CustomIdentifier", sessionData.getLabel());
        cv.put("CustomEmail", sessionData.getFirstValue());
        cv.put("Login", sessionData.getSecondValue());
        return cv;
    }

    @NonNull
    public static List<ClientRecord> fromCursor(Cursor cursor) {
            List<ClientRecord> results = new ArrayList<>();
            try {
                // Reading starts from the cursor's current position, so rows the caller already
                // moved past are skipped. The finally block closes the cursor even when reading
                // throws, so the caller must not use it afterwards.
                while (cursor.moveToNext()) {
                    long identifier = cursor.getInt(cursor.getColumnIndex("_id"));
                    String customIdentifier = cursor.getString(cursor.getColumnIndex("CustomIdentifier"));
                    String email = cursor.getString(cursor.getColumnIndex("CustomEmail"));
                    String uuid = cursor.getString(cursor.getColumnIndex("Uuid"));
                    String login = cursor.getString(cursor.getColumnIndex("Login"));
                    SessionData sessionData = new SessionData(uuid);
                    sessionData.setSecondValue(login);
                    sessionData.setLabel(customIdentifier);
                    sessionData.setFirstValue(email);
                    results.add(new ClientRecord(identifier, sessionData));
                }
            } finally {
                cursor.close();
            }
            return results;
    }
}
