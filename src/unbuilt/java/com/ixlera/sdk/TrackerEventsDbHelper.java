package com.ixlera.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

public class TrackerEventsDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TrackerEvents.db";
    private static final int DATABASE_VERSION = 1;

    public TrackerEventsDbHelper() {
        super(Ixlera.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The table is created when the database file is first made and again after an upgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.compileStatement("CREATE TABLE IF NOT EXISTS TrackerEvent " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "Type TEXT NOT NULL, " +
                "Time INTEGER, " +
                "Label TEXT NULL, " +
                "Action TEXT NULL, " +
                "Client TEXT NULL, " +
                "Params TEXT NULL"
                + ");").execute();
    }

    /**
     * The table is recreated through onCreate after the drop, so TrackerEvent is always present.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing events are dropped on upgrade
        db.compileStatement("DROP TABLE IF EXISTS TrackerEvent;").execute();
        onCreate(db);
    }
}
