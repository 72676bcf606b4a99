package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.n_2;

import migration.SchemaMigration;

import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.client.Client;

import app.database.SqliteDatabase;

import app.scheduling.SchedulerSuppliers;

import dbutils.IdConverter;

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
    static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3) {
        @Override
        public void migrate(@NonNull SqliteDatabase database)
        {
            // The column is added first so the copy below can select clientId from the old table.
            String clientUuidColumn = "ALTER TABLE variants ADD COLUMN clientId TEXT";
            database.execSql(clientUuidColumn);
            // add new table to move variant data to
            String createTempTable = "CREATE TABLE IF NOT EXISTS variants_temp " +
                "(clientUuid TEXT NOT NULL, campaignHash TEXT NOT NULL, " +
                "expiration INTEGER, clientId TEXT, variantId TEXT, PRIMARY KEY"+
                "('campaignHash','clientUuid'))";
            database.execSql(createTempTable);
            // move all rows to temp table
            String insertData = "INSERT INTO variants_temp (clientUuid, campaignHash, expiration, clientId, "+
                "variantId) SELECT clientUuid, campaignHash, expiration, clientId, variantId" +
                " FROM variants";
            database.execSql(insertData);
            // remove old table
            database.execSql("DROP TABLE variants");
            // rename temp table
            String renameTemp = "ALTER TABLE variants_temp RENAME TO variants";
            database.execSql(renameTemp);
            // fill clientId column in all rows with the current client's uuid
            final String clientUuid = Client.getUuid();
            final String clientId = AccountManagerProvider.getInstance().getEmail();
            // Runs through the DAO on the io scheduler without waiting, so the fill may finish
            // after the migration returns; if the instance is not yet assigned, getCurrentInstance
            // gives null and this throws.
            VariantDatabase.getCurrentInstance().variantDao().updateClientIdInRowsWithUuid(clientUuid, clientId)
                .subscribeOn(SchedulerSuppliers.ioSupplier)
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
            n_2 builder = IdConverter.databaseBuilder(
                context.getApplicationContext(), VariantDatabase.class, DB_NAME);
            builder.a(MIGRATION_2_3);
            builder.c();
            instance = (VariantDatabase) builder.b();
        }
        return instance;
    }

    /**
     * Implemented by the generated DAO class for this database.
     */
    public abstract VariantDao variantDao();
}
