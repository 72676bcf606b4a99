/*
 * Sets up the SQLite store behind InAppGlobalControlGroupsDatabase, which holds one table,
 * global_control_groups. Its rows are keyed by a client UUID and a control group UUID and carry an
 * optional client id, an optional INTEGER flag and an optional expiration. createOpenHelper gives
 * Room a version 2 delegate that creates, drops, validates and opens this schema, and wraps it in
 * the configured factory's helper. inAppGCGDao hands out one lazily built
 * InAppGlobalControlGroupsDao_Impl for each database instance.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups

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

class InAppGlobalControlGroupsDatabase_Impl : InAppGlobalControlGroupsDatabase() {
    /**
     * Once inAppGCGDao has built it, this same DAO is returned for the lifetime of this database
     * object.
     */
    @Volatile
    private var _inAppGlobalControlGroupsDao: InAppGlobalControlGroupsDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Only clientUuid and controlGroupUuid are NOT NULL, so a row may carry null
                // clientId, isInGCG or expiration; a second row with the same two UUIDs collides
                // with the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `global_control_groups` (`clientUuid` TEXT NOT NULL, `clientId` TEXT, `controlGroupUuid` TEXT NOT NULL, `isInGCG` INTEGER, `expiration` INTEGER, PRIMARY KEY(`clientUuid`, `controlGroupUuid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single identity row, so running createAllTables again
                // rewrites that row and does not duplicate it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb335b5f8e27b701691a98924309a39d')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `global_control_groups`")
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        mCallbacks!!.get(_i).onDestructiveMigration(db)
                    }
                }
            }

            // Registered callbacks get onCreate only when the schema has just been created, not on
            // later opens of an existing file.
            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    val _size: Int = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        mCallbacks!!.get(_i).onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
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
                val _columnsGlobalControlGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                _columnsGlobalControlGroups.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // Nullable columns take primary-key position 0, meaning they are outside the key;
                // making clientId NOT NULL in the CREATE statement while leaving false here would
                // make every open fail validation.
                _columnsGlobalControlGroups.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGlobalControlGroups.put("controlGroupUuid", TableInfo.Column("controlGroupUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGlobalControlGroups.put("isInGCG", TableInfo.Column("isInGCG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGlobalControlGroups.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGlobalControlGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGlobalControlGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGlobalControlGroups: TableInfo = TableInfo("global_control_groups", _columnsGlobalControlGroups, _foreignKeysGlobalControlGroups, _indicesGlobalControlGroups)
                val _existingGlobalControlGroups: TableInfo = TableInfo.read(db, "global_control_groups")
                // Equality covers columns, foreign keys and indices, so an index added by hand to
                // the stored table also fails this check.
                if (!_infoGlobalControlGroups.equals(_existingGlobalControlGroups)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "global_control_groups(com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGCGStorageInfo).\n Expected:\n" +
                            _infoGlobalControlGroups + "\n Found:\n" + _existingGlobalControlGroups)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "fb335b5f8e27b701691a98924309a39d", "ae178ca86aea7caf0e830b92643e3dc3")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // With empty shadow-table and view maps, observers are notified only by writes to
        // global_control_groups itself.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "global_control_groups")
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `global_control_groups`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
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
        // Pairs the DAO class with the converter classes its implementation asks for; the database
        // builder is expected to supply an instance of each.
        _typeConvertersMap.put(InAppGlobalControlGroupsDao::class.java, InAppGlobalControlGroupsDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * The fast path returns without locking once the DAO is built; otherwise the check is repeated
     * under the database's own monitor, so concurrent first calls share a single instance.
     */
    override fun inAppGCGDao(): InAppGlobalControlGroupsDao {
        if (_inAppGlobalControlGroupsDao != null) {
            return _inAppGlobalControlGroupsDao!!
        } else {
            synchronized(this) {
                if (_inAppGlobalControlGroupsDao == null) {
                    _inAppGlobalControlGroupsDao = InAppGlobalControlGroupsDao_Impl(this)
                }
                return _inAppGlobalControlGroupsDao!!
            }
        }
    }
}
