/*
 * Provides one shared Room database for the core module, built lazily from the application
 * context, with an abstract accessor for the circuit-breaker DAO.
 */
package com.ixlera.sdk.core.persistence.storage;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.Room;

public abstract class IxleraCoreDatabase extends RoomDatabase {

    private static IxleraCoreDatabase instance;

    public abstract CircuitBreakerDao getCoreDao();

    public static synchronized IxleraCoreDatabase getDatabase(final Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                    IxleraCoreDatabase.class, "ixlera_core_db");
            // A schema version change drops and rebuilds the database instead of migrating, so
            // stored rows are lost.
            builder.fallbackToDestructiveMigration();
            instance = (IxleraCoreDatabase) builder.build();
        }

        return instance;
    }
}
