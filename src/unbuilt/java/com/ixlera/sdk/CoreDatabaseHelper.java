/*
 * Opens the IxleraCore.db SQLite file through one shared SQLiteOpenHelper and defines the Client
 * table that ClientStorage reads and writes.
 */
package com.ixlera.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

public class CoreDatabaseHelper extends SQLiteOpenHelper {
    private static CoreDatabaseHelper instance;

    private CoreDatabaseHelper() {
        // Schema version 1. Raising it runs onUpgrade, which drops the table and creates it again.
        super(Ixlera.getApplicationContext(), "IxleraCore.db", null, 1);
    }

    public static CoreDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new CoreDatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //noinspection SqlNoDataSourceInspection
        db.compileStatement("CREATE TABLE IF NOT EXISTS Client (_id INTEGER PRIMARY KEY AUTOINCREMENT, Uuid TEXT NOT NULL, CustomIdentifier TEXT NULL, CustomEmail TEXT NULL, Login  TEXT NULL);").execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //noinspection SqlNoDataSourceInspection
        db.compileStatement("DROP TABLE IF EXISTS Client;").execute();
        // The drop is followed by a fresh create that leaves the table empty, so client rows
        // stored before the upgrade are lost.
        onCreate(db);
    }
}
