/*
 * Keeps one Room database of in-app definitions for the app and hands out its DAO. getInstance
 * builds it once, with the 2 to 3 migration registered and destructive rebuilds for any other
 * version change. That migration rebuilds the table with a composite key, then fills in client ids
 * through the singleton.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;


import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.client.Client;

import androidx.room.Room;

import androidx.room.migration.Migration;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class InAppDefinitionDatabase extends RoomDatabase {

    private static final String DB_NAME = "inapp_definitions_db";
    /**
     * Assigned only by getInstance. getCurrentInstance reads it without locking and returns null
     * before the first build.
     */
    private static InAppDefinitionDatabase instance;
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE definitions ADD COLUMN clientId TEXT");

            // Rebuild the table with a composite primary key of campaign hash and client uuid
            database.execSQL("CREATE TABLE IF NOT EXISTS definitions_temp (clientUuid TEXT NOT NULL, campaignHash TEXT NOT NULL, expiration INTEGER, clientId TEXT, definition TEXT, PRIMARY KEY('campaignHash','clientUuid'))");
            database.execSQL("INSERT INTO definitions_temp (clientUuid, campaignHash, expiration, clientId, definition) SELECT clientUuid, campaignHash, expiration, clientId, definition FROM definitions");
            database.execSQL("DROP TABLE definitions");
            database.execSQL("ALTER TABLE definitions_temp RENAME TO definitions");

            String clientUuid = Client.getUuid();
            String clientId = AccountManagerProvider.getInstance().getEmail();
            // Runs on the io scheduler with no callbacks, so the migration returns before the
            // update finishes. Any error goes to RxJava's global error handler.
            InAppDefinitionDatabase.getCurrentInstance().inAppDefinitionDao().updateClientIdInRowsWithUuid(clientUuid, clientId)
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
    };

    public abstract InAppDefinitionDao inAppDefinitionDao();

    public static synchronized InAppDefinitionDatabase getInstance(Context context) {
        if (instance == null) {
            // Passing the application context keeps the singleton from holding on to an activity.
            RoomDatabase.Builder dbBuilder = Room.databaseBuilder(context.getApplicationContext(), InAppDefinitionDatabase.class, DB_NAME);

            dbBuilder.addMigrations(MIGRATION_2_3);
            // A version change with no registered path, such as 1 to 3, drops and recreates the
            // tables and loses the stored definitions.
            dbBuilder.fallbackToDestructiveMigration();

            instance = (InAppDefinitionDatabase) dbBuilder.build();
        }
        return instance;
    }

    public static InAppDefinitionDatabase getCurrentInstance() {
        return instance;
    }
}
