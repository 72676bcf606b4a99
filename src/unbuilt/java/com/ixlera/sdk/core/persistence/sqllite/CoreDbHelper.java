package com.ixlera.sdk.core.persistence.sqllite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.ixlera.sdk.core.Ixlera;

/**
 * Lazy singleton over IxleraCore.db. getInstance has no locking, so two threads calling it first
 * at once can each build a helper.
 */
public class CoreDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "IxleraCore.db";
    private static final int DATABASE_VERSION = 1;

    private static CoreDbHelper instance;

    private CoreDbHelper() {
        super(Ixlera.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static CoreDbHelper getInstance() {
        if (instance == null) {
            instance = new CoreDbHelper();
        }
        return instance;
    }

    /**
     * Runs when the database file is first created and after an upgrade. The Client table keeps
     * one row per stored client; only Uuid is required.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        SQLiteStatement smt = db.compileStatement(
                        "CREATE TABLE IF NOT EXISTS Client (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "Uuid TEXT NOT NULL, " +
                        "CustomIdentifier TEXT NULL, " +
                        "CustomEmail TEXT NULL, " +
                        "Login  TEXT NULL" +
                        ");");
        smt.execute();
    }

    /**
     * Any version change drops the Client table and recreates it empty, so the stored client is
     * lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteStatement smt = db.compileStatement("DROP TABLE IF EXISTS Client;");
        smt.execute();
        onCreate(db);
    }
}
