/*
 * Provides the single Room database named inapp_gcg_db, whose DAO accessor is the entry point to
 * the control-group storage. getInstance builds it once from the application context and registers
 * the 1→2 migration. Where no migration path exists, it falls back to dropping and recreating the
 * tables.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.Room;

public abstract class InAppGlobalControlGroupsDatabase extends RoomDatabase {
    private static final String DB_NAME = "inapp_gcg_db";
    private static InAppGlobalControlGroupsDatabase instance;
    // Version 2 adds the clientId column.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE global_control_groups ADD COLUMN clientId TEXT");
        }
    };

    /**
     * Both the method and the block lock the same class monitor, so concurrent first calls build
     * only one instance. Using the application context avoids holding on to a caller's activity.
     */
    public static synchronized InAppGlobalControlGroupsDatabase getInstance(Context context) {
        InAppGlobalControlGroupsDatabase inAppGlobalControlGroupsDatabase;
        synchronized (InAppGlobalControlGroupsDatabase.class) {
            if (instance == null) {
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), InAppGlobalControlGroupsDatabase.class, DB_NAME);
                databaseBuilder.addMigrations(MIGRATION_1_2);
                // Any version change without a matching migration, that is anything other than 1
                // to 2, wipes the stored control-group data instead of failing to open.
                databaseBuilder.fallbackToDestructiveMigration();
                instance = (InAppGlobalControlGroupsDatabase) databaseBuilder.build();
            }
            inAppGlobalControlGroupsDatabase = instance;
        }
        return inAppGlobalControlGroupsDatabase;
    }

    public abstract InAppGlobalControlGroupsDao inAppGCGDao();
}
