/*
 * Sets up the Room-backed SQLite store for VariantDatabase, whose only table is `variants`, keyed
 * by campaign hash and client UUID. createOpenHelper builds a RoomOpenHelper whose delegate
 * handles table creation, destructive drops, schema checks and open-time setup, then gets the
 * helper from the configured factory. onOpen records the connection and initialises the
 * invalidation tracker, which watches only `variants`. variantDao() creates the DAO lazily and
 * keeps it. clearAllTables deletes every row inside a transaction, then checkpoints and vacuums
 * the file.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.ixlera.sdk.injector.inapp.persistence.storage.variant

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

public class VariantDatabase_Impl : VariantDatabase() {
  /**
   * Created on the first variantDao() call and kept, so all callers share one DAO bound to this
   * database.
   */
  private val _variantDao: Lazy<VariantDao> = lazy {
    VariantDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The stored schema version is checked against 3 to decide whether to create, migrate or drop.
    // The first hash string must match the one inserted into room_master_table below.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Unlike `triggers`, clientUuid here is NOT NULL and part of the key (campaignHash,
        // clientUuid), so each client has at most one row per campaign. variantId, clientId and
        // expiration are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `variants` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT NOT NULL, `clientId` TEXT, `variantId` TEXT, `expiration` INTEGER, PRIMARY KEY(`campaignHash`, `clientUuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id together with OR REPLACE means a rerun overwrites the one master row and
        // never adds a second.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69573fb56129492c8e09db0f9c50ee55')")
      }

      // Callbacks get onDestructiveMigration only after `variants` has been dropped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `variants`")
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
        // Assigned first so that internalInitInvalidationTracker and the onOpen callbacks all see
        // the open connection.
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
        // Called before migrations so the FTS sync triggers are dropped from the old schema.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the declared table with the one read from disk. Key position 1 is campaignHash
      // and 2 is clientUuid, and both are non-null. The other columns are nullable with position
      // 0.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsVariants: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsVariants.put("campaignHash", TableInfo.Column("campaignHash", "TEXT", true, 1, null, 1))
        _columnsVariants.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 2, null, 1))
        _columnsVariants.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, 1))
        _columnsVariants.put("variantId", TableInfo.Column("variantId", "TEXT", false, 0, null, 1))
        _columnsVariants.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, 1))
        val _foreignKeysVariants: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVariants: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVariants: TableInfo = TableInfo("variants", _columnsVariants, _foreignKeysVariants, _indicesVariants)
        val _existingVariants: TableInfo = TableInfo.read(db, "variants")
        // A mismatch in any column attribute, foreign key or index returns false with an
        // Expected/Found message naming VariantContainer.
        if (!_infoVariants.equals(_existingVariants)) {
          return RoomOpenHelper.ValidationResult(false, """
              |variants(com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer).
              | Expected:
              |""".trimMargin() + _infoVariants + """
              |
              | Found:
              |""".trimMargin() + _existingVariants)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "69573fb56129492c8e09db0f9c50ee55", "ac724dca890ccc198fb420838c4ec5d8")
    // Recovery may not drop data, and the file is not placed in the no-backup directory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context = config.context, name = config.name, callback = _openCallback, useNoBackupDirectory = false, allowDataLossOnRecovery = false)
    // If the configuration has no open-helper factory, the `!!` throws here.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    // Only `variants` is registered, because there are no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "variants")
  }

  public override fun clearAllTables() {
    // Calling this from the main thread fails the assertion before anything is deleted.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `variants`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The finally block runs even when the delete threw. The FULL checkpoint flushes the WAL
      // into the database file. VACUUM runs only when no transaction is still open on this
      // connection, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The only entry is for VariantDao, listing the converter classes its implementation reports.
    _typeConvertersMap.put(VariantDao::class.java, VariantDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> {
    // This database declares no auto-migrations, so the returned list is empty and cannot grow.
    val _migrations: MutableList<Migration> = Arrays.asList<Migration>()
    return _migrations
  }

  public override fun variantDao(): VariantDao = _variantDao.value
}
