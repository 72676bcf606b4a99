/*
 * Creates and versions the SQLite file that stores tracker events, using the application context
 * from Ixlera. Version 1 builds a single TrackerEvent table.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.ixlera.sdk.core.Ixlera;

/**
 * Helper class for maintaining database initialization.
 */
public class EventDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TrackerEvents.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    public EventDbHelper() {
        super(Ixlera.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is AUTOINCREMENT, so SQLite does not reuse the ids of deleted rows. Type is the only
        // NOT NULL column, and every other field may be null.
        SQLiteStatement statement = db.compileStatement("CREATE TABLE IF NOT EXISTS TrackerEvent (_id INTEGER PRIMARY KEY AUTOINCREMENT, Type TEXT NOT NULL, Time INTEGER, Label TEXT NULL, Action TEXT NULL, Client TEXT NULL, Params TEXT NULL);");
        statement.execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it empty, so stored events are lost.
        SQLiteStatement statement = db.compileStatement("DROP TABLE IF EXISTS TrackerEvent;");
        statement.execute();
        onCreate(db);
    }
}
