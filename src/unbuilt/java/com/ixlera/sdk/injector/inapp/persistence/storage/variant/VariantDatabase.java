package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;


import androidx.room.migration.Migration;

import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.client.Client;

import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.room.Room;

/**
 * Local storage for caching lastly received variants for all campaigns.
 */
public abstract class VariantDatabase extends RoomDatabase {
    /**
     * Singleton created in getInstance; it is null until the first call.
     */
    private static VariantDatabase instance;
    private static final String DB_NAME = "variants_db";

    /**
     * Migration between database versions 2 and 3.
     * Adds column with user identification - clientId
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database)
        {
            // The column is added first so the copy below can select clientId from the old table.
            String clientUuidColumn = "ALTER TABLE variants ADD COLUMN clientId TEXT";
            database.execSQL(clientUuidColumn);
            // add new table to move variant data to
            String createTempTable = "CREATE TABLE IF NOT EXISTS variants_temp " +
                "(clientUuid TEXT NOT NULL, campaignHash TEXT NOT NULL, " +
                "expiration INTEGER, clientId TEXT, variantId TEXT, PRIMARY KEY"+
                "('campaignHash','clientUuid'))";
            database.execSQL(createTempTable);
            // move all rows to temp table
            String insertData = "INSERT INTO variants_temp (clientUuid, campaignHash, expiration, clientId, "+
                "variantId) SELECT clientUuid, campaignHash, expiration, clientId, variantId" +
                " FROM variants";
            database.execSQL(insertData);
            // remove old table
            database.execSQL("DROP TABLE variants");
            // rename temp table
            String renameTemp = "ALTER TABLE variants_temp RENAME TO variants";
            database.execSQL(renameTemp);
            // fill clientId column in all rows with the current client's uuid
            final String clientUuid = Client.getUuid();
            final String clientId = AccountManagerProvider.getInstance().getEmail();
            // Runs through the DAO on the io scheduler without waiting, so the fill may finish
            // after the migration returns; if the instance is not yet assigned, getCurrentInstance
            // gives null and this throws.
            VariantDatabase.getCurrentInstance().variantDao().updateClientIdInRowsWithUuid(clientUuid, clientId)
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
    };

    /**
     * Return current instance of the database.
     * Used to get the dao object during migration.
     * @return current instance of VariantDatabase if exists, null otherwise
     */
    public static VariantDatabase getCurrentInstance()
    {
        return instance;
    }

    /**
     * Synchronized so only one instance is built, even when several threads call it for the first
     * time at once.
     */
    public static synchronized VariantDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            RoomDatabase.Builder builder = Room.databaseBuilder(
                context.getApplicationContext(), VariantDatabase.class, DB_NAME);
            builder.addMigrations(MIGRATION_2_3);
            builder.fallbackToDestructiveMigration();
            instance = (VariantDatabase) builder.build();
        }
        return instance;
    }

    /**
     * Implemented by the generated DAO class for this database.
     */
    public abstract VariantDao variantDao();
}
