/*
 * Builds the database's open helper, sets up change tracking for the `favorite_product` and
 * `searched_query` tables, and wipes both tables on request. It also creates the two DAO objects
 * lazily and hands each caller a shared instance. The static accessors give outside code access to
 * the inherited `mCallbacks` list and `mDatabase` field.
 */
package pl.jaltavik.data.room;

import com.ixlera.sdk.FC0;
import com.ixlera.sdk.Sc1;
import com.ixlera.sdk.TR2;
import com.ixlera.sdk.VR2;
import com.ixlera.sdk.WR2;
import com.ixlera.sdk.YR2;
import com.ixlera.sdk.Zb0;
import com.ixlera.sdk.Zt2;
import com.ixlera.sdk.ch3;
import com.ixlera.sdk.fN0;
import com.ixlera.sdk.kN0;
import com.ixlera.sdk.ql2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * Volatile so that a DAO created under the lock in a getter is seen fully built by threads
     * that read the field without locking.
     */
    public volatile ql2 _sessionDao;
    public volatile FC0 _cacheDao;

    // Accessors used by the open helper delegate.
    public static List callbacksForDrop(LocalDatabase_Impl impl) {
        // All three callback accessors return the same inherited list.
        return impl.mCallbacks;
    }

    public static List callbacksForCreate(LocalDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(LocalDatabase_Impl impl, fN0 database) {
        impl.mDatabase = database;
    }

    public static List callbacksForOpen(LocalDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final YR2 createOpenHelper(Zb0 config) {
        // The callback carries this database, the numbers 1 and 2, and two fixed strings, together
        // with the config.
        Zt2 callback = new Zt2(
                config,
                new ch3(this, 1, 2),
                "200570e36606a7c6a21aaaefbaeb4670",
                "90b833bbd34107f0e4bd3ae5b09bb306"
        );
        VR2 builder = WR2.a(config.a);
        builder.c(config.b);
        builder.b(callback);
        // The builder gets its callback before `a()` is called, so the helper built from it
        // includes that callback.
        YR2 openHelper = config.c.v(builder.a());
        return openHelper;
    }

    @Override
    public final Sc1 createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are mapped and only the two named
        // tables are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        //noinspection unchecked
        return new Sc1(this,
            shadowTablesMap,
            viewTables,
            "favorite_product", "searched_query");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final TR2 db = ((kN0) super.getOpenHelper()).x();
        try {
            // Both deletes share one transaction, so they commit together; ending it in `finally`
            // releases the transaction even when a delete throws.
            super.beginTransaction();
            db.n("DELETE FROM `favorite_product`");
            db.n("DELETE FROM `searched_query`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, and its returned object is closed at
            // once; `VACUUM` runs only when `o0()` returns false.
            db.X("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.o0()) {
                db.n("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FC0.class, FC0.b());
        _typeConvertersMap.put(ql2.class, ql2.a());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        // Empty, as is the migrations list below.
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final FC0 getCacheDao() {
        // The unlocked check avoids locking after the first creation; the second check under the
        // lock stops two threads from each creating a DAO.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized (this) {
                if(_cacheDao == null) {
                    _cacheDao = new FC0(this);
                }
                return _cacheDao;
            }
        }
    }

    @Override
    public final ql2 getSessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized (this) {
                if(_sessionDao == null) {
                    _sessionDao = new ql2(this);
                }
                return _sessionDao;
            }
        }
    }
}
