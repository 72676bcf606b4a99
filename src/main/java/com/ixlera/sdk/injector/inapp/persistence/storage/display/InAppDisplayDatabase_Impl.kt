/*
 * Backs the `display` table, where each row holds an autoincrement id, a campaign hash, client
 * fields and a display time, behind InAppDisplayDatabase. createOpenHelper wraps a schema delegate
 * for version 3 that creates, drops, validates and opens the table. onOpen stores the opened
 * database and starts the invalidation tracker, which watches only `display`. The DAO is built
 * lazily against this instance. clearAllTables empties the table, checkpoints the WAL and vacuums.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixlera.sdk.injector.inapp.persistence.storage.display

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
class InAppDisplayDatabase_Impl : InAppDisplayDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to displayDao share one
     * InAppDisplayDao_Impl bound to this database, and later calls reuse it.
     */
    private val _inAppDisplayDao: Lazy<InAppDisplayDao> = lazy {
        InAppDisplayDao_Impl(this)
    }

    /**
     * The `!!` means the configuration must carry an open-helper factory, or this throws
     * NullPointerException before any helper is built.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 3 passed to the delegate is the schema version. The first string after the delegate
        // equals the hash that createAllTables writes into room_master_table, so a freshly created
        // file passes RoomOpenHelper's identity check.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column names, types and nullability must stay in step with onValidateSchema.
                // Only id is NOT NULL, and AUTOINCREMENT keeps SQLite from reusing ids freed by
                // deletes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `display` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaignHash` TEXT, `clientUuid` TEXT, `clientId` TEXT, `displayTime` INTEGER)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE leaves a single identity row even if table creation runs again
                // on the same file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '740515590e0dd40b293421960d592718')")
            }

            // Used when Room falls back to a destructive migration. The table is dropped first,
            // then each registered callback gets onDestructiveMigration, and a null callback list
            // skips notification.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `display`")
                val _callbacks: List<RoomDatabase.Callback>? = this@InAppDisplayDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a new file and only forwards to registered callbacks.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = this@InAppDisplayDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // The database is stored and the tracker is initialised before any callback runs,
                // so callbacks see this instance already holding the open database.
                this@InAppDisplayDatabase_Impl.mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = this@InAppDisplayDatabase_Impl.mCallbacks;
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

            // Compares the expected shape of `display` with what TableInfo.read finds in the file.
            // For example, an existing table whose clientId is NOT NULL differs in its not-null
            // flag, which yields a false result whose message lists both shapes.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsDisplay: HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                // The arguments are name, declared type, not-null flag and primary-key position.
                // id is the only key column, at position 1, and every other column uses 0.
                _columnsDisplay.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsDisplay.put("campaignHash", TableInfo.Column("campaignHash", "TEXT", false, 0, null, 1))
                _columnsDisplay.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", false, 0, null, 1))
                _columnsDisplay.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, 1))
                _columnsDisplay.put("displayTime", TableInfo.Column("displayTime", "INTEGER", false, 0, null, 1))
                val _foreignKeysDisplay: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _indicesDisplay: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _infoDisplay: TableInfo = TableInfo("display", _columnsDisplay, _foreignKeysDisplay, _indicesDisplay)
                val _existingDisplay: TableInfo = TableInfo.read(db, "display")
                if (_infoDisplay != _existingDisplay) {
                    return RoomOpenHelper.ValidationResult(false, "display(com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay).\n Expected:\n" + _infoDisplay + "\n" + " Found:\n" + _existingDisplay)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "740515590e0dd40b293421960d592718", "507be0b6f589efff470e82bf1e742820")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    /**
     * No views or shadow tables are registered, so observers are notified only for writes to
     * `display`.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _viewTables: HashMap<String, Set<String>> = java.util.HashMap<String, kotlin.collections.Set<String>>(0)
        val _shadowTablesMap: HashMap<String, String> = java.util.HashMap<String, String>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "display")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread, unless the database allows main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `display`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction is ended before the checkpoint and VACUUM, because SQLite cannot
            // VACUUM inside a transaction.
            super.endTransaction()
            // A FULL checkpoint copies the write-ahead log into the main file. The cursor is
            // closed at once, since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped whenever `_db` is inside a transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = java.util.HashMap<Class<*>, kotlin.collections.List<Class<*>>>()
        // Maps the DAO class to the converters its implementation reports, so Room can check them
        // against the converters supplied when the database is built.
        _typeConvertersMap.put(com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDao::class.java, com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = java.util.HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * There are no auto-migrations, so reaching version 3 from an older file depends on migrations
     * or a destructive fallback set in the configuration.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = Arrays.asList<Migration>()
        return _autoMigrations
    }

    public override fun displayDao(): InAppDisplayDao = _inAppDisplayDao.value
}
