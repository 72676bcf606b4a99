package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;

/**
 * Opens InAppEventBuffer.db with the application context held by Ixlera, so that context must be
 * set before construction.
 */
public class InAppBufferEventDbHelper extends SQLiteOpenHelper {

  private static final String DATABASE_NAME = "InAppEventBuffer.db";
  private static final int DATABASE_VERSION = 1;

  public InAppBufferEventDbHelper() {
    super(Ixlera.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.compileStatement(
        "CREATE TABLE IF NOT EXISTS TrackerEvent (_id INTEGER PRIMARY KEY AUTOINCREMENT, Type TEXT NOT NULL, Time INTEGER, Label TEXT NULL, Action TEXT NULL, Client TEXT NULL, Params TEXT NULL);")
        .execute();
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     // An upgrade drops the table and recreates it empty.
     db.compileStatement("DROP TABLE IF EXISTS TrackerEvent;").execute();
     onCreate(db);
  }
}
