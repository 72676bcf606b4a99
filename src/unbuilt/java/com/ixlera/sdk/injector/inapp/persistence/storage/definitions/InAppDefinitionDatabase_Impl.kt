package com.ixlera.sdk.injector.inapp.persistence.storage.definitions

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
class InAppDefinitionDatabase_Impl : InAppDefinitionDatabase() {
    /**
     * The DAO is built on first use and the same instance is returned on every later call.
     */
    private val _inAppDefinitionDao: Lazy<InAppDefinitionDao> = lazy {
        InAppDefinitionDao_Impl(this)
    }

    public override fun createOpenHelper(config: c_2): e_2 {
        // The 3 passed to the callback is the schema version. Changing any table below without
        // raising it fails validation on devices that already hold a database.
        val _openCallback: v_2 = v_2(config, object : t_2(3) {
            public override fun createAllTables(db: a_2) {
                // The primary key spans campaignHash and clientUuid, so one campaign can have a
                // row for each client. Both columns must be non-null.
                db.x("CREATE TABLE IF NOT EXISTS `definitions` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT NOT NULL, `clientId` TEXT, `expiration` INTEGER, `definition` TEXT, PRIMARY KEY(`campaignHash`, `clientUuid`))")
                db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash stored under id 42 must equal the first hash given to the callback. A
                // mismatch on open means the schema changed without a version change.
                db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1626583e16c2c5efac7ce78301b98bf4')")
            }

            public override fun dropAllTables(db: a_2) {
                db.x("DROP TABLE IF EXISTS `definitions`")
                // Callbacks run after the table is dropped, so they see a database without
                // `definitions`.
                val _callbacks: List<o_2>? = this@InAppDefinitionDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: a_2) {
                val _callbacks: List<o_2>? = this@InAppDefinitionDatabase_Impl.mCallbacks;
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: a_2) {
                // The database is assigned before the invalidation tracker is set up and before
                // the callbacks run, so both of them see the open connection.
                this@InAppDefinitionDatabase_Impl.mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks: List<o_2>? = this@InAppDefinitionDatabase_Impl.mCallbacks;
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
                val _columnsDefinitions: HashMap<String, e8.a_2> = java.util.HashMap<String, e8.a_2>(5)
                // The first number is the column's position in the primary key, with 0 meaning it
                // is not part of the key. Here campaignHash comes first and clientUuid second.
                _columnsDefinitions.put("campaignHash", e8.a_2(1, 1, "campaignHash", "TEXT", null, true))
                _columnsDefinitions.put("clientUuid", e8.a_2(2, 1, "clientUuid", "TEXT", null, true))
                _columnsDefinitions.put("clientId", e8.a_2(0, 1, "clientId", "TEXT", null, false))
                _columnsDefinitions.put("expiration", e8.a_2(0, 1, "expiration", "INTEGER", null, false))
                _columnsDefinitions.put("definition", e8.a_2(0, 1, "definition", "TEXT", null, false))
                val _foreignKeysDefinitions: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _indicesDefinitions: HashSet<Nothing> = java.util.HashSet<Nothing>(0)
                val _infoDefinitions: e8.e_2 = e8.e_2("definitions", _columnsDefinitions, _foreignKeysDefinitions, _indicesDefinitions)
                val _existingDefinitions: e8.e_2 = e8.e_2.a(db, "definitions")
                // The comparison covers columns, foreign keys and indices. Any extra or missing
                // column makes validation fail with both descriptions in the message.
                if (_infoDefinitions != _existingDefinitions) {
                    return u_2(false, "definitions(com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition).\n Expected:\n" + _infoDefinitions + "\n" + " Found:\n" + _existingDefinitions)
                }
                return u_2(true, null)
            }
        }, "1626583e16c2c5efac7ce78301b98bf4", "f73a9a7dbee85f4c3e53785178f7b096")
        val _sqliteConfig: i8.c_2 = i8.c_2(config.a, config.b, _openCallback, false, false)
        return config.c.d(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): k_2 {
        val _viewTables: HashMap<String, Set<String>> = java.util.HashMap<String, kotlin.collections.Set<String>>(0)
        val _shadowTablesMap: HashMap<String, String> = java.util.HashMap<String, String>(0)
        return k_2(this, _shadowTablesMap, _viewTables, "definitions")
    }

    public override fun clearAllTables() {
        super.assertNotMainThread()
        // e1 is called on the open helper before the transaction begins. The cleanup in finally
        // relies on this `_db`.
        val _db: a_2 = super.getOpenHelper().e1()
        try {
            super.beginTransaction()
            _db.x("DELETE FROM `definitions`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full checkpoint runs after the transaction ends, so the deleted pages can leave
            // the write-ahead log before VACUUM.
            _db.i1("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only when x1 on `_db` is false.
            if (!_db.x1()) {
                _db.x("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = java.util.HashMap<Class<*>, kotlin.collections.List<Class<*>>>()
        _typeConvertersMap.put(com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDao::class.java, com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out c8.a_2>> {
        val _autoMigrationSpecsSet: HashSet<Class<out c8.a_2>> = java.util.HashSet<Class<out c8.a_2>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out c8.a_2>, c8.a_2>): List<b_2> {
        // There are no auto-migrations, so moving past version 3 needs a migration defined
        // elsewhere or a destructive rebuild.
        val _autoMigrations: MutableList<b_2> = Arrays.asList<b_2>()
        return _autoMigrations
    }

    public override fun inAppDefinitionDao(): InAppDefinitionDao = _inAppDefinitionDao.value
}
