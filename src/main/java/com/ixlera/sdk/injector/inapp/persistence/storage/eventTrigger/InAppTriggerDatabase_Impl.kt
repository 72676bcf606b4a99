/*
 * Builds the SQLite storage behind InAppTriggerDatabase, which holds one table, `triggers`.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table, and passes the result to the open-helper factory taken from the configuration. On open,
 * the delegate stores the connection and starts the invalidation tracker.
 * createInvalidationTracker names only `triggers`, so observers hear about changes to that table
 * alone. The DAO is created on the first triggerDao() call and reused after that.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import androidx.room.util.dropFtsSyncTriggers

public class InAppTriggerDatabase_Impl : InAppTriggerDatabase() {
  /**
   * Built on first access with this database as its owner; every later access returns the same
   * instance.
   */
  private val _inAppTriggerDao: Lazy<InAppTriggerDao> = lazy {
    InAppTriggerDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 5 is compared with the version stored in the file to choose between creating,
    // migrating or dropping. The identity hash passed below is the same string written into
    // room_master_table, and the two are checked against each other on open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(5) {
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // The primary key is the pair (campaignHash, triggerName), so two rows may share a
        // campaign only if their trigger names differ. clientUuid, clientId and expiration may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT, `clientId` TEXT, `triggerName` TEXT NOT NULL, `expiration` INTEGER, PRIMARY KEY(`campaignHash`, `triggerName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row, even if this
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc8745d85aebe1ccf5a1542b0796fe8d')")
      }

      // Drops the table first, then tells each registered callback about the destructive
      // migration, so callbacks see the emptied schema.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `triggers`")
        if (mCallbacks != null) {
        val _size: Int = mCallbacks!!.size
        for (_i: Int in 0.._size - 1) {
          mCallbacks!!.get(_i).onDestructiveMigration(db)
        }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
        val _size: Int = mCallbacks!!.size
        for (_i: Int in 0.._size - 1) {
          mCallbacks!!.get(_i).onCreate(db)
        }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker is set up and before callbacks run, so both
        // can use it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
        val _size: Int = mCallbacks!!.size
        for (_i: Int in 0.._size - 1) {
          mCallbacks!!.get(_i).onOpen(db)
        }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration step, so the FTS sync triggers are dropped from the database in its pre-migration
        // shape.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Rebuilds the expected shape of `triggers` and compares it with what TableInfo.read finds
      // on disk. The fourth Column argument is the column's position in the primary key: 1 for
      // campaignHash, 2 for triggerName and 0 for columns outside the key.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTriggers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsTriggers.put("campaignHash", TableInfo.Column("campaignHash", "TEXT", true, 1, null, 1))
        _columnsTriggers.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", false, 0, null, 1))
        _columnsTriggers.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, 1))
        _columnsTriggers.put("triggerName", TableInfo.Column("triggerName", "TEXT", true, 2, null, 1))
        _columnsTriggers.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, 1))
        val _foreignKeysTriggers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTriggers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTriggers: TableInfo = TableInfo("triggers", _columnsTriggers, _foreignKeysTriggers, _indicesTriggers)
        val _existingTriggers: TableInfo = TableInfo.read(db, "triggers")
        // Validation fails on any difference in columns, types, nullability, key positions,
        // foreign keys or indices. The message shows both the expected and the found shape.
        if (!_infoTriggers.equals(_existingTriggers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |triggers(com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger).
              | Expected:
              |""".trimMargin() + _infoTriggers + """
              |
              | Found:
              |""".trimMargin() + _existingTriggers)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "cc8745d85aebe1ccf5a1542b0796fe8d", "44f48b778fd8e29efd3f190c8a630cfc")
    // Both the no-backup directory and data loss on recovery are turned off.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context = config.context, name = config.name, callback = _openCallback, useNoBackupDirectory = false, allowDataLossOnRecovery = false)
    // The `!!` throws if the configuration carries no open-helper factory.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    // With no shadow tables and no views, `triggers` is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "triggers")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `triggers`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs even if the delete failed. The FULL checkpoint writes WAL pages back to the main
      // file. VACUUM is skipped while an outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Converters are keyed by DAO class, and this database has a single DAO.
    _typeConvertersMap.put(InAppTriggerDao::class.java, InAppTriggerDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> {
    // No auto-migrations are declared, so this returns an empty fixed-size list.
    val _migrations: MutableList<Migration> = Arrays.asList<Migration>()
    return _migrations
  }

  public override fun triggerDao(): InAppTriggerDao = _inAppTriggerDao.value
}
