/*
 * Provides one lazily built Room database for display records per process, with the DAO reached
 * through displayDao(). getInstance is synchronized so racing first calls build it only once, and
 * it builds from the application context.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.Room;

public abstract class InAppDisplayDatabase extends RoomDatabase {
    private static final String DB_NAME = "inapp_display_db";
    private static InAppDisplayDatabase instance;

    public abstract InAppDisplayDao displayDao();

    public static synchronized InAppDisplayDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<InAppDisplayDatabase> dbBuilder = Room.databaseBuilder(context.getApplicationContext(),
                    InAppDisplayDatabase.class,
                    DB_NAME);
			dbBuilder.addMigrations(MIGRATION_2_3);
            // Version steps with no registered migration drop and recreate the tables, losing
            // stored displays.
            dbBuilder.fallbackToDestructiveMigration();
            instance = dbBuilder.build();
        }
        return instance;
    }

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Rows from version 2 get a NULL clientId, so the counts match them only by
            // clientUuid.
            database.execSQL("ALTER TABLE display ADD COLUMN clientId TEXT");
        }
    };
}
