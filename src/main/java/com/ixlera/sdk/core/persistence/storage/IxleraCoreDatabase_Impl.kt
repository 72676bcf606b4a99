/*
 * Sets up the SQLite store behind IxleraCoreDatabase, which holds one table, circuit_breaker,
 * keyed by an identifier and an integer time. createOpenHelper gives Room a version 1 delegate
 * that creates, drops, validates and opens this schema, and wraps it in the helper from the
 * configured factory. On open, the delegate attaches the database and starts the tracker from
 * createInvalidationTracker. getCoreDao lazily builds one CircuitBreakerDao_Impl bound to this
 * instance, and clearAllTables empties the table and compacts the file.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixlera.sdk.core.persistence.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays

class IxleraCoreDatabase_Impl : IxleraCoreDatabase() {
    /**
     * Stays null until the first getCoreDao call; it is volatile so that the unlocked read in
     * getCoreDao sees an instance fully published by the locked write.
     */
    @Volatile
    private var circuitBreakerDao: CircuitBreakerDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the delegate's version 1 with the stored database to choose create,
        // migrate or plain open; the hash written into room_master_table must match the first hash
        // passed after the delegate, because Room checks the stored identity hash when it opens
        // the file.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The composite key lets one identifier appear in many rows, each with a different
                // time; inserting an identical pair is a key conflict.
                db.execSQL("CREATE TABLE IF NOT EXISTS `circuit_breaker` (`identifier` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`identifier`, `time`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a101fff4d9161a03f3a4a56fed3e82b')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `circuit_breaker`")
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        mCallbacks!!.get(_i).onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        mCallbacks!!.get(_i).onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Assigned first, so the tracker setup and the callbacks below run with the
                // database already attached to this instance.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        mCallbacks!!.get(_i).onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsCircuitBreaker: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                // The arguments are name, type, not-null flag and position in the primary key;
                // positions 1 and 2 mirror PRIMARY KEY(identifier, time), so reordering the key in
                // the CREATE statement without changing these makes validation fail.
                _columnsCircuitBreaker.put("identifier", TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCircuitBreaker.put("time", TableInfo.Column("time", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCircuitBreaker: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCircuitBreaker: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCircuitBreaker: TableInfo = TableInfo("circuit_breaker", _columnsCircuitBreaker, _foreignKeysCircuitBreaker, _indicesCircuitBreaker)
                val _existingCircuitBreaker: TableInfo = TableInfo.read(db, "circuit_breaker")
                // Example: if time was declared TEXT in the stored table, the column infos differ,
                // equals returns false, and the message prints both layouts; Room then rejects the
                // database.
                if (!_infoCircuitBreaker.equals(_existingCircuitBreaker)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "circuit_breaker(com.ixlera.sdk.core.persistence.storage.CircuitBreakerData).\n Expected:\n" +
                            _infoCircuitBreaker + "\n Found:\n" + _existingCircuitBreaker)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "6a101fff4d9161a03f3a4a56fed3e82b", "434d2a02748742319152914505ce8378")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "circuit_breaker")
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and vacuum below all
        // block on disk.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `circuit_breaker`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint runs after the transaction ends so the deletions reach the main file;
            // VACUUM is skipped while an outer transaction is still open, because SQLite refuses
            // to vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _specsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _specsSet
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(CircuitBreakerDao::class.java, CircuitBreakerDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Double-checked lock: once the DAO exists, the first read skips the monitor, and the second
     * check inside it stops two racing callers from building two instances.
     */
    override fun getCoreDao(): CircuitBreakerDao {
        if (circuitBreakerDao != null) {
            return circuitBreakerDao!!
        } else {
            synchronized(this) {
                if (circuitBreakerDao == null) {
                    circuitBreakerDao = CircuitBreakerDao_Impl(this)
                }
                return circuitBreakerDao!!
            }
        }
    }
}
