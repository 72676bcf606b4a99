/*
 * Provides the one Room database for triggers, built on first request and kept in a static field.
 * getInstance registers the upgrade steps 3 to 4 and 4 to 5, which Room chains in order. Any
 * upgrade these steps do not cover drops and recreates the tables, which loses the saved triggers.
 * triggerDao exposes the operations that InAppTriggerDao_Impl runs on this database.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.Room;

public abstract class InAppTriggerDatabase extends RoomDatabase {
    private static final String DB_NAME = "triggers_db";
    private static InAppTriggerDatabase instance;

    /**
     * Adds clientId as a nullable column, so rows carried over from version 4 get NULL there.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE triggers ADD COLUMN clientId TEXT");
        }
    };

    // Recreates the triggers table with a composite primary key of campaignHash and triggerName
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS triggers_temp (clientUuid TEXT, campaignHash TEXT NOT NULL, expiration INTEGER, triggerName TEXT NOT NULL, PRIMARY KEY('campaignHash','triggerName'))");
            // Rows sharing campaignHash and triggerName would violate the new primary key, so the
            // later row replaces the earlier one.
            database.execSQL("INSERT OR REPLACE INTO triggers_temp (clientUuid, campaignHash, expiration, triggerName) SELECT clientUuid, campaignHash, expiration, triggerName FROM triggers");
            // The old table is dropped only after its rows are copied, and the rename gives the
            // rebuilt table the name the queries use.
            database.execSQL("DROP TABLE triggers");
            database.execSQL("ALTER TABLE triggers_temp RENAME TO triggers");
        }
    };

    public abstract InAppTriggerDao triggerDao();

    /**
     * Synchronized so that concurrent first calls cannot build two databases. Later calls return
     * the cached instance and ignore their context; the application context is used so that no
     * short-lived context is retained.
     */
    public static synchronized InAppTriggerDatabase getInstance(Context context) {
        RoomDatabase.Builder databaseBuilder;
        if (instance == null) {
            databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), InAppTriggerDatabase.class, DB_NAME);
            databaseBuilder.addMigrations(MIGRATION_3_4);
            databaseBuilder.addMigrations(MIGRATION_4_5);
            databaseBuilder.fallbackToDestructiveMigration();
            instance = (InAppTriggerDatabase) databaseBuilder.build();
        }
        return instance;
    }
}
