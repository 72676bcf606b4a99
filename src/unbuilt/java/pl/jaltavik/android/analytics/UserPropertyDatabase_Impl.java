/*
 * Concrete database for the single user_params table: it builds the open helper from a
 * DatabaseConfig, tracks user_params for invalidation, wipes the table on demand and hands out one
 * lazily built DAO. getUserPropertyDao uses double-checked locking on the volatile userPropertyDao
 * field, so concurrent callers share one instance. No auto-migrations are declared.
 */
package pl.jaltavik.android.analytics;

import com.ixlera.sdk.DatabaseConfig;
import com.ixlera.sdk.DatabaseOpenHelper;
import com.ixlera.sdk.DefaultOpenHelper;
import com.ixlera.sdk.InsertAdapter;
import com.ixlera.sdk.OpenHelperCallback;
import com.ixlera.sdk.OpenHelperConfig;
import com.ixlera.sdk.OpenHelperConfigBuilder;
import com.ixlera.sdk.TableInvalidationTracker;
import com.ixlera.sdk.UserPropertyDaoImpl;
import com.ixlera.sdk.UserPropertyOpenHelperDelegate;
import com.ixlera.sdk.UserPropertyStatement;
import com.ixlera.sdk.WritableDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserPropertyDatabase_Impl extends UserPropertyDatabase {
    /**
     * volatile so that a DAO published under the lock is seen fully built by readers on the
     * unlocked fast path.
     */
    public volatile UserPropertyDaoImpl userPropertyDao;

    @Override
    public final DatabaseOpenHelper createOpenHelper(DatabaseConfig config) {
        OpenHelperCallback callback = new OpenHelperCallback(config, new UserPropertyOpenHelperDelegate(this, 1, 1), "b253d80cbfab3832ff49b4a22f064f7a", "d3a56dcd3fa8fcce48b2b639359726ef");
        OpenHelperConfigBuilder builder = OpenHelperConfig.builder(config.context);
        builder.name(config.name);
        builder.callback(callback);
        // The config's own factory builds the helper, so the concrete helper type depends on the
        // config; clearAllTables casts the result to DefaultOpenHelper.
        return config.openHelperFactory.create(builder.build());
    }

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        return new TableInvalidationTracker(this, new HashMap(0), new HashMap(0), "user_params");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        WritableDatabase db = ((DefaultOpenHelper) super.getOpenHelper()).getWritableDatabase();
        try {
            // The delete runs inside a transaction, and endTransaction sits in finally so the
            // transaction is closed even if the delete throws.
            super.beginTransaction();
            db.execSql("DELETE FROM `user_params`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the checkpoint, VACUUM runs only when no transaction is open, because SQLite
            // rejects VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSql("VACUUM");
            }
        }
    }

    @Override
    public final UserPropertyDaoImpl getUserPropertyDao() {
        UserPropertyDaoImpl dao;
        if (this.userPropertyDao != null) {
            return this.userPropertyDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads which both missed the fast path do
            // not each build a DAO.
            if (this.userPropertyDao == null) {
                dao = new UserPropertyDaoImpl();
                dao.database = this;
                dao.insertAdapter = new InsertAdapter(dao, this, 7);
                dao.firstStatement = new UserPropertyStatement(this, 0);
                dao.secondStatement = new UserPropertyStatement(this, 1);
                // Published only after every field is set, so the unlocked read above never
                // returns a half-built DAO.
                this.userPropertyDao = dao;
            }
            dao = this.userPropertyDao;
        }
        return dao;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap<>();
        converters.put(UserPropertyDaoImpl.class, UserPropertyDaoImpl.getRequiredConverters());
        return converters;
    }
}
