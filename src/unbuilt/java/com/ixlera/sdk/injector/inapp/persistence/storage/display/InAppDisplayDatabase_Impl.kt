package com.ixlera.sdk.injector.inapp.persistence.storage.display

import androidx.room.c_2
import androidx.room.k_2
import androidx.room.o_2
import androidx.room.t_2
import androidx.room.u_2
import androidx.room.v_2

import c8.b_2

import app.database.a_2
import app.database.e_2

import java.util.Arrays

import yb.l0_2

@Suppress("ktlint:standard:max-line-length")
class InAppDisplayDatabase_Impl : InAppDisplayDatabase() {
    private val _inAppDisplayDao: Lazy<InAppDisplayDao> = lazy {
        InAppDisplayDao_Impl(this)
    }

    public override fun createOpenHelper(config: c_2): e_2 {
        // The 3 is the schema version. Editing the `display` table without raising it makes
        // validation fail on existing installs.
        val _openCallback: v_2 = v_2(config, object : t_2(3) {
            public override fun createAllTables(db: a_2) {
                // The table has an autoincrement id as its primary key and no uniqueness on
                // campaign or client. The same campaign can therefore be stored many times, once
                // per display.
                db.x("CREATE TABLE IF NOT EXISTS `display` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaignHash` TEXT, `clientUuid` TEXT, `clientId` TEXT, `displayTime` INTEGER)")
                db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash at id 42 must match the first hash passed to the callback, or the
                // identity check fails on open.
                db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '740515590e0dd40b293421960d592718')")
            }

            public override fun dropAllTables(db: a_2) {
                db.x("DROP TABLE IF EXISTS `display`")
                // Destructive-migration callbacks fire after `display` has been dropped.
                val _callbacks: List<o_2>? = this@InAppDisplayDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: a_2) {
                val _callbacks: List<o_2>? = this@InAppDisplayDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: a_2) {
                // The connection is stored first so the invalidation tracker and the onOpen
                // callbacks can use it.
                this@InAppDisplayDatabase_Impl.mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks: List<o_2>? = this@InAppDisplayDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: a_2) {
                l0_2.K(db)
            }

            public override fun onPostMigrate(db: a_2) {
            }

            public override fun onValidateSchema(db: a_2): u_2 {
                val _columnsDisplay: HashMap<String, e8.a_2> = java.util.HashMap<String, e8.a_2>(5)
                // Only id is marked as part of the primary key. Every other column is nullable,
                // matching the CREATE statement.
                _columnsDisplay.put("id", e8.a_2(1, 1, "id", "INTEGER", null, true))
                _columnsDisplay.put("campaignHash", e8.a_2(0, 1, "campaignHash", "TEXT", null, false))
                _columnsDisplay.put("clientUuid", e8.a_2(0, 1, "clientUuid", "TEXT", null, false))
                _columnsDisplay.put("clientId", e8.a_2(0, 1, "clientId", "TEXT", null, false))
                _columnsDisplay.put("displayTime", e8.a_2(0, 1, "displayTime", "INTEGER", null, false))
                val _foreignKeysDisplay: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _indicesDisplay: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _infoDisplay: e8.e_2 = e8.e_2("display", _columnsDisplay, _foreignKeysDisplay, _indicesDisplay)
                val _existingDisplay: e8.e_2 = e8.e_2.a(db, "display")
                // A difference in columns, foreign keys or indices fails validation, and the
                // message carries the expected and found table descriptions.
                if (_infoDisplay != _existingDisplay) {
                    return u_2(false, "display(com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay).\n Expected:\n" + _infoDisplay + "\n" + " Found:\n" + _existingDisplay)
                }
                return u_2(true, null)
            }
        }, "740515590e0dd40b293421960d592718", "507be0b6f589efff470e82bf1e742820")
        val _sqliteConfig: i8.c_2 = i8.c_2(config.a, config.b, _openCallback, false, false)
        return config.c.d(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): k_2 {
        val _viewTables: HashMap<String, Set<String>> = java.util.HashMap<String, kotlin.collections.Set<String>>(0)
        val _shadowTablesMap: HashMap<String, String> = java.util.HashMap<String, String>(0)
        return k_2(this, _shadowTablesMap, _viewTables, "display")
    }

    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: a_2 = super.getOpenHelper().e1()
        try {
            super.beginTransaction()
            // Rows are deleted inside a transaction. If the delete throws, it is not marked
            // successful, and endTransaction still runs in finally.
            _db.x("DELETE FROM `display`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint runs outside the transaction, after endTransaction, so the freed
            // pages are flushed from the log first.
            _db.i1("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped whenever x1 reports true for `_db`.
            if (!_db.x1()) {
                _db.x("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = java.util.HashMap<Class<*>, kotlin.collections.List<Class<*>>>()
        _typeConvertersMap.put(com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDao::class.java, com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out c8.a_2>> {
        val _autoMigrationSpecsSet: HashSet<Class<out c8.a_2>> = java.util.HashSet<Class<out c8.a_2>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out c8.a_2>, c8.a_2>): List<b_2> {
        // The empty list means no automatic migrations exist for this database.
        val _autoMigrations: MutableList<b_2> = Arrays.asList<b_2>()
        return _autoMigrations
    }

    public override fun displayDao(): InAppDisplayDao = _inAppDisplayDao.value
}
