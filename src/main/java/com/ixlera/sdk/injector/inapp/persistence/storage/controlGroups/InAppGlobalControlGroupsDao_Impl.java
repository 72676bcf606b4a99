/*
 * Implements the control-group DAO on a RoomDatabase over the global_control_groups table. The
 * constructor prepares one upsert adapter and two reusable DELETE statements. Each write method
 * wraps its statement in a Completable that does nothing until subscribed, then runs it inside a
 * transaction that commits only if the statement did not throw. The search builds and binds its
 * SQL at call time, but reads rows only when the Single is subscribed, turning each row back into
 * an InAppGCGStorageInfo. Booleans map to 1/0, and dates go through TimeStampConverter in both
 * directions.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;


import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;





public final class InAppGlobalControlGroupsDao_Impl implements InAppGlobalControlGroupsDao {
    private final RoomDatabase __db;
    /**
     * Upserts entity objects: with INSERT OR REPLACE, a row that clashes with an existing one on a
     * uniqueness constraint of the table replaces it instead of failing.
     */
    private final EntityInsertionAdapter<InAppGCGStorageInfo> __insertionAdapterOfInAppGCGStorageInfo;
    /**
     * Reusable statement objects, handed out by acquire and returned by release, so each call must
     * release what it acquires.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearExpiredGCG;
    private final SharedSQLiteStatement __preparedStmtOfClearGCGForUuid;

    public InAppGlobalControlGroupsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfInAppGCGStorageInfo = new EntityInsertionAdapter<InAppGCGStorageInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `global_control_groups` (`clientUuid`,`clientId`,`controlGroupUuid`,`isInGCG`,`expiration`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, InAppGCGStorageInfo inAppGCGStorageInfo) {
                if (inAppGCGStorageInfo.getClientUuid() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, inAppGCGStorageInfo.getClientUuid());
                }
                if (inAppGCGStorageInfo.getClientId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, inAppGCGStorageInfo.getClientId());
                }
                if (inAppGCGStorageInfo.getControlGroupUuid() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, inAppGCGStorageInfo.getControlGroupUuid());
                }
                // For example, Boolean.TRUE binds 1, Boolean.FALSE binds 0 and null binds NULL,
                // matching the decoding in searchForInAppGCG.
                Integer inGCG = inAppGCGStorageInfo.isInGCG() == null ? null : Integer.valueOf(inAppGCGStorageInfo.isInGCG().booleanValue() ? 1 : 0);
                if (inGCG == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, inGCG.intValue());
                }
                // Stored as whatever Long TimeStampConverter produces, so the argument of
                // clearExpiredGCG must be on the same scale.
                Long timestamp = TimeStampConverter.toTimestamp(inAppGCGStorageInfo.getExpiration());
                if (timestamp == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, timestamp.longValue());
                }
            }
        };
        this.__preparedStmtOfClearExpiredGCG = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM global_control_groups WHERE expiration < ?";
            }
        };
        this.__preparedStmtOfClearGCGForUuid = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM global_control_groups WHERE clientUuid = ?";
            }
        };
    }

    /**
     * No converter instances are needed, because this class calls TimeStampConverter only through
     * static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable clearExpiredGCG(final Long expirationTime) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The value is captured when the Completable is built but bound only on each
                // subscription. A null bound here makes the comparison NULL, which deletes no
                // rows.
                SupportSQLiteStatement statement = InAppGlobalControlGroupsDao_Impl.this.__preparedStmtOfClearExpiredGCG.acquire();
                if (expirationTime == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, expirationTime.longValue());
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the deletion back before the exception reaches the
                // subscriber.
                InAppGlobalControlGroupsDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    InAppGlobalControlGroupsDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppGlobalControlGroupsDao_Impl.this.__db.endTransaction();
                    // Released after the transaction ends, even on failure, so the shared
                    // statement can be acquired again.
                    InAppGlobalControlGroupsDao_Impl.this.__preparedStmtOfClearExpiredGCG.release(statement);
                }
            }
        });
    }

    @Override
    public Completable clearGCGForUuid(final String clientUuid) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = InAppGlobalControlGroupsDao_Impl.this.__preparedStmtOfClearGCGForUuid.acquire();
                // A null uuid binds NULL, and clientUuid = NULL never matches, so nothing is
                // deleted.
                if (clientUuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, clientUuid);
                }
                InAppGlobalControlGroupsDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    InAppGlobalControlGroupsDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppGlobalControlGroupsDao_Impl.this.__db.endTransaction();
                    InAppGlobalControlGroupsDao_Impl.this.__preparedStmtOfClearGCGForUuid.release(statement);
                }
            }
        });
    }

    @Override
    public Completable saveInAppGCGInfo(final InAppGCGStorageInfo inAppGCGStorageInfo) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                InAppGlobalControlGroupsDao_Impl.this.__db.beginTransaction();
                try {
                    InAppGlobalControlGroupsDao_Impl.this.__insertionAdapterOfInAppGCGStorageInfo.insert(inAppGCGStorageInfo);
                    InAppGlobalControlGroupsDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppGlobalControlGroupsDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable saveInAppGCGInfos(final List<InAppGCGStorageInfo> list) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                InAppGlobalControlGroupsDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so if any row fails, none of the
                    // list stays saved.
                    InAppGlobalControlGroupsDao_Impl.this.__insertionAdapterOfInAppGCGStorageInfo.insert(list);
                    InAppGlobalControlGroupsDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    InAppGlobalControlGroupsDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<InAppGCGStorageInfo>> searchForInAppGCG(List<String> controlGroupUuids, String clientUuid) {
        // The placeholder count follows the list size: for two uuids the text becomes ...IN(?,?)
        // AND clientUuid = ? with three arguments. A null list throws NullPointerException here,
        // at call time rather than on subscription.
        StringBuilder builder = new StringBuilder("SELECT * FROM global_control_groups WHERE controlGroupUuid IN(");
        int size = controlGroupUuids.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND clientUuid = ");
        builder.append("?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        Iterator<String> iterator = controlGroupUuids.iterator();
        int index = 1;
        // Binds list entries to indexes 1 to size in iteration order, so the client uuid takes the
        // last slot, size + 1.
        while (iterator.hasNext()) {
            String controlGroupUuid = iterator.next();
            if (controlGroupUuid == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, controlGroupUuid);
            }
            index++;
        }
        // As with the deletes, a null client uuid matches no rows, so the Single then yields an
        // empty list.
        if (clientUuid == null) {
            query.bindNull(size + 1);
        } else {
            query.bindString(size + 1, clientUuid);
        }
        return Single.fromCallable(new Callable<List<InAppGCGStorageInfo>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<InAppGCGStorageInfo> call() {
                Boolean isInGCG;
                Cursor cursor = DBUtil.query(InAppGlobalControlGroupsDao_Impl.this.__db, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order of SELECT *. That order can differ between a freshly created table and
                    // one given clientId by ALTER TABLE.
                    int clientUuidIndex = CursorUtil.getColumnIndex(cursor, "clientUuid");
                    int clientIdIndex = CursorUtil.getColumnIndex(cursor, "clientId");
                    int controlGroupUuidIndex = CursorUtil.getColumnIndex(cursor, "controlGroupUuid");
                    int isInGCGIndex = CursorUtil.getColumnIndex(cursor, "isInGCG");
                    int expirationIndex = CursorUtil.getColumnIndex(cursor, "expiration");
                    ArrayList<InAppGCGStorageInfo> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rowClientUuid = cursor.isNull(clientUuidIndex) ? null : cursor.getString(clientUuidIndex);
                        String rowClientId = cursor.isNull(clientIdIndex) ? null : cursor.getString(clientIdIndex);
                        String rowControlGroupUuid = cursor.isNull(controlGroupUuidIndex) ? null : cursor.getString(controlGroupUuidIndex);
                        if (cursor.isNull(isInGCGIndex)) {
                            isInGCG = null;
                        } else {
                            // Any nonzero integer reads as true, and NULL stays null rather than
                            // defaulting to false.
                            isInGCG = Boolean.valueOf(cursor.getInt(isInGCGIndex) != 0);
                        }
                        Date expiration = TimeStampConverter.fromTimestamp(cursor.isNull(expirationIndex) ? null : Long.valueOf(cursor.getLong(expirationIndex)));
                        result.add(new InAppGCGStorageInfo(rowClientUuid, rowClientId, rowControlGroupUuid, isInGCG, expiration));
                    }
                    return result;
                } finally {
                    // Closing in finally releases the cursor even if mapping a row throws.
                    cursor.close();
                }
            }
        });
    }
}
