/*
 * Runs the SDK data migrations in a fixed order: security, token fields, new token, events to
 * custom type, then work manager success. Each migration is built with the target version and
 * decides inside migrate what to do. hasMigrations builds the list and must be called before
 * runMigrations, which iterates it.
 */
package com.ixlera.sdk.core.types.manager;

import com.ixlera.sdk.core.types.model.migration.BaseMigration;
import com.ixlera.sdk.core.types.model.migration.EventsToCustomTypeMigration;
import com.ixlera.sdk.core.types.model.migration.NewTokenMigration;
import com.ixlera.sdk.core.types.model.migration.SecurityMigration;
import com.ixlera.sdk.core.types.model.migration.TokenFieldsMigration;
import com.ixlera.sdk.core.types.model.migration.WorkManagerSuccessMigration;

import java.util.ArrayList;
import java.util.List;

public class MigrationManager {

    private int fromVersion;
    private int toVersion;

    /**
     * This is null until hasMigrations fills it; calling runMigrations before that throws a
     * NullPointerException.
     */
    private List<BaseMigration> migrations;


    public MigrationManager(int fromVersion, int toVersion) {
        this.toVersion = toVersion;
        this.fromVersion = fromVersion;
    }

    private List<BaseMigration> createMigrations() {
        List<BaseMigration> migrations = new ArrayList<>();

        SecurityMigration securityMigration = new SecurityMigration(toVersion);
        TokenFieldsMigration tokenFieldsMigration = new TokenFieldsMigration(toVersion);
        NewTokenMigration newTokenMigration = new NewTokenMigration(toVersion);
        EventsToCustomTypeMigration eventsToCustomTypeMigration = new EventsToCustomTypeMigration(toVersion);
        WorkManagerSuccessMigration workManagerSuccessMigration = new WorkManagerSuccessMigration(toVersion);

        // Insertion order here is the order in which migrate is called.
        migrations.add(securityMigration);
        migrations.add(tokenFieldsMigration);
        migrations.add(newTokenMigration);
        migrations.add(eventsToCustomTypeMigration);
        migrations.add(workManagerSuccessMigration);

        return migrations;
    }

    public boolean hasMigrations() {
        migrations = createMigrations();
        // The list always holds five entries, so this returns true.
        return !migrations.isEmpty();
    }

    public void runMigrations() {
        for (BaseMigration migration : migrations) {
            migration.migrate();
        }
    }

}
