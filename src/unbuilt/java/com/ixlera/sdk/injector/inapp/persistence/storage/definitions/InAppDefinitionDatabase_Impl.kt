/*
 * Stores in-app definitions in a `definitions` table keyed by the pair of campaign hash and client
 * UUID, with an optional client id, expiration and definition text, behind
 * InAppDefinitionDatabase. createOpenHelper supplies a version 3 schema delegate that creates,
 * drops, validates and opens the table. On open, it records the database so the invalidation
 * tracker can watch `definitions`. The DAO is created lazily on first request. clearAllTables
 * deletes every row inside a transaction, then checkpoints the WAL and vacuums after that
 * transaction ends.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixlera.sdk.injector.inapp.persistence.storage.definitions

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays

@Suppress("ktlint:standard:max-line-length")
class InAppDefinitionDatabase_Impl : InAppDefinitionDatabase() {
    /**
     * The lazy delegate is synchronized by default, so all callers of inAppDefinitionDao get one
     * shared InAppDefinitionDao_Impl built on first access.
     */
    private val _inAppDefinitionDao: Lazy<InAppDefinitionDao> = lazy {
        InAppDefinitionDao_Impl(this)
    }

    /**
     * The configuration must hold an open-helper factory, or the `!!` throws NullPointerException.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate is built for schema version 3. The first hash after it matches the value
        // createAllTables stores in room_master_table, so a new file passes the identity check.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // Two rows may share a campaignHash only if their clientUuid differs. Both key
                // columns are NOT NULL, and their key order must match positions 1 and 2 in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT NOT NULL, `clientId` TEXT, `expiration` INTEGER, `definition` TEXT, PRIMARY KEY(`campaignHash`, `clientUuid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps one identity row however often creation runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1626583e16c2c5efac7ce78301b98bf4')")
            }

            // During a destructive fallback, the table is dropped before each callback receives
            // onDestructiveMigration. With no callbacks, only the drop happens.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `definitions`")
                val _callbacks: List<RoomDatabase.Callback>? = this@InAppDefinitionDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Forwards creation of a new file to registered callbacks and does nothing else.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = this@InAppDefinitionDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is saved and the tracker set up before callbacks fire, so a
                // callback already finds both in place.
                this@InAppDefinitionDatabase_Impl.mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = this@InAppDefinitionDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Reads the live `definitions` layout and returns false with both layouts in the
            // message whenever any column, key position, foreign key or index differs from the
            // expected one.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsDefinitions: HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                // campaignHash is key position 1 and clientUuid is position 2, following PRIMARY
                // KEY(`campaignHash`, `clientUuid`). A table declaring the key the other way round
                // reads back with swapped positions and fails validation.
                _columnsDefinitions.put("campaignHash", TableInfo.Column("campaignHash", "TEXT", true, 1, null, 1))
                _columnsDefinitions.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 2, null, 1))
                _columnsDefinitions.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, 1))
                _columnsDefinitions.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, 1))
                _columnsDefinitions.put("definition", TableInfo.Column("definition", "TEXT", false, 0, null, 1))
                val _foreignKeysDefinitions: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _indicesDefinitions: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _infoDefinitions: TableInfo = TableInfo("definitions", _columnsDefinitions, _foreignKeysDefinitions, _indicesDefinitions)
                val _existingDefinitions: TableInfo = TableInfo.read(db, "definitions")
                if (_infoDefinitions != _existingDefinitions) {
                    return RoomOpenHelper.ValidationResult(false, "definitions(com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition).\n Expected:\n" + _infoDefinitions + "\n" + " Found:\n" + _existingDefinitions)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "1626583e16c2c5efac7ce78301b98bf4", "f73a9a7dbee85f4c3e53785178f7b096")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    /**
     * Only `definitions` is tracked, and there are no views or shadow tables to map, so observers
     * are notified only for writes to that table.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _viewTables: HashMap<String, Set<String>> = java.util.HashMap<String, kotlin.collections.Set<String>>(0)
        val _shadowTablesMap: HashMap<String, String> = java.util.HashMap<String, String>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "definitions")
    }

    public override fun clearAllTables() {
        // Throws on the main thread, unless main-thread queries are allowed.
        super.assertNotMainThread()
        // The writable database is taken from the open helper before the transaction begins. The cleanup in finally
        // relies on this `_db`.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The delete and the success mark run in one transaction. If the delete throws,
            // endTransaction rolls it back and the finally block still runs the cleanup.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `definitions`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Merges the write-ahead log into the main file. The cursor is closed at once because
            // its rows are not read.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only when `_db` is not inside a transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = java.util.HashMap<Class<*>, kotlin.collections.List<Class<*>>>()
        // Room compares this DAO-to-converters map with the converters supplied when the database
        // is built.
        _typeConvertersMap.put(com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDao::class.java, com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = java.util.HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * With no auto-migrations and no specs, upgrades to version 3 rely on migrations or a
     * destructive fallback given in the configuration.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = Arrays.asList<Migration>()
        return _autoMigrations
    }

    /**
     * Returns the same lazily created DAO on every call.
     */
    public override fun inAppDefinitionDao(): InAppDefinitionDao = _inAppDefinitionDao.value
}
