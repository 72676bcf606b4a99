/*
 * Implements the in-app definition DAO over a Room database, using fixed SQL against the
 * definitions table. The constructor prepares one adapter or shared statement for each kind of
 * write. Each write method wraps its statement in a Completable that, on every subscription, runs
 * it inside a database transaction and commits only if no exception is thrown. The two reads bind
 * their arguments at call time and then map each cursor row into an InAppStorageDefinition.
 * Expiration passes through TimeStampConverter, and the definition column passes through the JSON
 * converter field that writes and reads share.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;



import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;


import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;


/**
 * Every operation goes through __db. The adapters and shared statements below are built once per
 * DAO instance and reused by each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InAppDefinitionDao_Impl implements InAppDefinitionDao {
    private final RoomDatabase __db;

    // Writes with INSERT OR REPLACE, so saving a definition whose campaign hash and client uuid
    // already exist overwrites that row instead of failing.
    private final EntityInsertionAdapter<InAppStorageDefinition> __insertionAdapterOfInAppStorageDefinition;

    // One converter instance serves every bind and every cursor mapping in this class for the
    // definition column's JSON.
    private final InAppDefinitionConverter __inAppDefinitionConverter = new InAppDefinitionConverter();

    // Delete and update both pick their row by the campaignHash and clientUuid of the object
    // passed in.
    private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> __deletionAdapterOfInAppStorageDefinition;

    private final EntityDeletionOrUpdateAdapter<InAppStorageDefinition> __updateAdapterOfInAppStorageDefinition;

    // Each shared statement is acquired before use and released afterwards, so one compiled
    // statement serves repeated calls of the same method.
    private final SharedSQLiteStatement __preparedStmtOfUpdateClientIdInRowsWithUuid;

    private final SharedSQLiteStatement __preparedStmtOfClearExpiredDefinitions;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDefinitionByCampaignHash;

    public InAppDefinitionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds the five values in the order of the INSERT column list. A null string field or a
        // null timestamp is bound as SQL NULL.
        this.__insertionAdapterOfInAppStorageDefinition = new EntityInsertionAdapter<InAppStorageDefinition>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `definitions` (`campaignHash`,`clientUuid`,`clientId`,`expiration`,`definition`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, InAppStorageDefinition value) {
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignHash());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClientId());
                }
                // The expiration Date is converted by TimeStampConverter and stored as an integer.
                // A null result leaves the column NULL.
                Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.longValue());
                }
                // Gson serializes a null definition as the text null, so this null branch does not
                // fire for it; the column holds that text instead.
                String _tmp_1 = __inAppDefinitionConverter.inAppDetailsToString(value.getInAppDefinition());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
            }
        };
        // Binds only the two key fields. The other fields of the passed object have no effect on
        // which row is deleted.
        this.__deletionAdapterOfInAppStorageDefinition = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(__db) {
            public String createQuery() {
                return "DELETE FROM `definitions` WHERE `campaignHash` = ? AND `clientUuid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, InAppStorageDefinition value) {
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignHash());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
            }
        };
        this.__updateAdapterOfInAppStorageDefinition = new EntityDeletionOrUpdateAdapter<InAppStorageDefinition>(__db) {
            public String createQuery() {
                // Placeholders 6 and 7 repeat the object's own key, so the row matched is the one
                // that already has the new key values. This call cannot move a row to a different
                // key, and when no row matches, nothing changes.
                return "UPDATE OR ABORT `definitions` SET `campaignHash` = ?,`clientUuid` = ?,`clientId` = ?,`expiration` = ?,`definition` = ? WHERE `campaignHash` = ? AND `clientUuid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, InAppStorageDefinition value) {
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignHash());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getClientId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClientId());
                }
                Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp.longValue());
                }
                String _tmp_1 = __inAppDefinitionConverter.inAppDetailsToString(value.getInAppDefinition());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // Same values as placeholders 1 and 2, used here to select the target row.
                if (value.getCampaignHash() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCampaignHash());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUuid());
                }
            }
        };
        this.__preparedStmtOfUpdateClientIdInRowsWithUuid = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Placeholder 1 is the new clientId and placeholder 2 is the clientUuid, which is
                // the reverse of the method's parameter order. SQLite table names ignore case, so
                // DEFINITIONS is the same table as definitions.
                return "UPDATE DEFINITIONS SET clientId = ? WHERE clientUuid = ?";
            }
        };
        this.__preparedStmtOfClearExpiredDefinitions = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // The comparison is strictly less-than, so a row expiring exactly at the given
                // value stays. A row with a NULL expiration never matches, because comparing with
                // NULL yields NULL.
                return "DELETE FROM DEFINITIONS WHERE expiration < ?";
            }
        };
        this.__preparedStmtOfDeleteDefinitionByCampaignHash = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Matches the same way as the delete adapter, but takes raw values instead of an
                // entity.
                return "DELETE FROM DEFINITIONS WHERE campaignHash = ? AND clientUuid = ?";
            }
        };
    }

    // Nothing runs until subscription, and each subscription inserts again. An exception from the
    // insert reaches the subscriber as an error.
    public Completable saveInAppDefinition(final InAppStorageDefinition require) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfInAppStorageDefinition.insert(require);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    public Completable saveInAppDefinitions(final List<InAppStorageDefinition> pathList) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                __db.beginTransaction();
                try {
                    // The whole list goes in within one transaction, so a failure on any element
                    // rolls back every row of this call.
                    __insertionAdapterOfInAppStorageDefinition.insert(pathList);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    public Completable updateInAppDefinition(final InAppStorageDefinition require) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                __db.beginTransaction();
                try {
                    // handle's count of changed rows is discarded, so an update that matches no
                    // row still completes normally.
                    __updateAdapterOfInAppStorageDefinition.handle(require);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    public Completable deleteInAppDefinition(final InAppStorageDefinition require) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                __db.beginTransaction();
                try {
                    // Deleting a key that has no row changes nothing and still completes normally.
                    __deletionAdapterOfInAppStorageDefinition.handle(require);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    // The SQL is built and bound when this method is called, not when the Single is subscribed.
    // The hashes and uuid are therefore fixed at that moment, and later changes to the list do not
    // reach the query.
    public Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM DEFINITIONS WHERE campaignHash IN(");
        final int _inputSize = campaignHashes.size();
        // Writes one comma-separated ? per hash. For three hashes, the SQL ends in IN(?,?,?) AND
        // clientUuid = ? and takes four arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientUuid = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One argument per hash plus one for the client uuid. An empty list leaves IN() with only
        // the uuid bound.
        int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Hashes take indices 1 through n in list order. A null entry is bound as NULL, which the
        // IN test never matches.
        for (String _item : campaignHashes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The client uuid always goes last, at n + 1, which is index 1 for an empty list.
        _argIndex = _inputSize + 1;
        if (clientUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientUuid);
        }
        return Single.fromCallable(new Callable<List<InAppStorageDefinition>>() {
            // The pooled query returns to Room only when this callable is garbage collected, so
            // the same bound statement serves every subscription to the returned Single.
            protected void finalize() {
                _statement.release();
            }

            public List<InAppStorageDefinition> call() {
                // Runs on whatever scheduler the subscriber chooses. The finally block closes the
                // cursor even if mapping a row throws.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order produced by SELECT * does
                    // not matter.
                    int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndex(_cursor, "campaignHash");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "clientUuid");
                    int _cursorIndexOfClientId = CursorUtil.getColumnIndex(_cursor, "clientId");
                    int _cursorIndexOfExpiration = CursorUtil.getColumnIndex(_cursor, "expiration");
                    int _cursorIndexOfInAppDefinition = CursorUtil.getColumnIndex(_cursor, "definition");
                    // Sized to the row count. With no matching row, the Single emits an empty list
                    // rather than an error.
                    List<InAppStorageDefinition> _result = new ArrayList<InAppStorageDefinition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpCampaignHash;
                        if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
                            _tmpCampaignHash = null;
                        } else {
                            _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
                        }
                        String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        String _tmpClientId;
                        if (_cursor.isNull(_cursorIndexOfClientId)) {
                            _tmpClientId = null;
                        } else {
                            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                        }
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfExpiration);
                        }
                        // A NULL expiration reaches TimeStampConverter as a null Long.
                        Date _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfInAppDefinition)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfInAppDefinition);
                        }
                        // Parses the stored JSON back into a definition. Gson returns null both
                        // for a NULL column and for the text null.
                        InAppDefinition _tmpInAppDefinition = __inAppDefinitionConverter.stringToInAppDetails(_tmp_1);
                        // Argument order follows the InAppStorageDefinition constructor: hash,
                        // client uuid, client id, expiration, definition.
                        InAppStorageDefinition _item_1 = new InAppStorageDefinition(_tmpCampaignHash, _tmpUuid, _tmpClientId, _tmpExpiration, _tmpInAppDefinition);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Uses the same row mapping as the hash search, but returns every row for one client uuid. A
    // null uuid binds NULL, and = NULL matches no row, so the list comes back empty.
    public Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid) {
        final String _sql = "SELECT * FROM DEFINITIONS WHERE clientUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (clientUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientUuid);
        }
        return Single.fromCallable(new Callable<List<InAppStorageDefinition>>() {
            // As in the hash search, the bound query is released only on garbage collection, so
            // repeated subscriptions reuse it.
            protected void finalize() {
                _statement.release();
            }

            public List<InAppStorageDefinition> call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndex(_cursor, "campaignHash");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "clientUuid");
                    int _cursorIndexOfClientId = CursorUtil.getColumnIndex(_cursor, "clientId");
                    int _cursorIndexOfExpiration = CursorUtil.getColumnIndex(_cursor, "expiration");
                    int _cursorIndexOfInAppDefinition = CursorUtil.getColumnIndex(_cursor, "definition");
                    List<InAppStorageDefinition> _result = new ArrayList<InAppStorageDefinition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpCampaignHash;
                        if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
                            _tmpCampaignHash = null;
                        } else {
                            _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
                        }
                        String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        String _tmpClientId;
                        if (_cursor.isNull(_cursorIndexOfClientId)) {
                            _tmpClientId = null;
                        } else {
                            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                        }
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfExpiration);
                        }
                        Date _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfInAppDefinition)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfInAppDefinition);
                        }
                        InAppDefinition _tmpInAppDefinition = __inAppDefinitionConverter.stringToInAppDetails(_tmp_1);
                        InAppStorageDefinition _item = new InAppStorageDefinition(_tmpCampaignHash, _tmpUuid, _tmpClientId, _tmpExpiration, _tmpInAppDefinition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Sets the same clientId on every row that belongs to the given client uuid. A null clientId
    // clears the column for those rows.
    public Completable updateClientIdInRowsWithUuid(final String clientUuid, final String clientId) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                // Arguments are bound before the transaction starts. The finally block releases
                // the shared statement even when execution throws, so the next call can acquire
                // it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClientIdInRowsWithUuid.acquire();
                int _argIndex = 1;
                if (clientId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, clientId);
                }
                _argIndex = 2;
                if (clientUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, clientUuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateClientIdInRowsWithUuid.release(_stmt);
                }
                return null;
            }
        });
    }

    // A null time binds NULL, so the comparison is never true and nothing is deleted.
    public Completable clearExpiredDefinitions(final Long currentTimeMillis) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredDefinitions.acquire();
                if (currentTimeMillis == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, currentTimeMillis.longValue());
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearExpiredDefinitions.release(_stmt);
                }
                return null;
            }
        });
    }

    // campaignHashes holds a single hash matched by equality, so at most one row matches a given
    // pair of values.
    public Completable deleteDefinitionByCampaignHash(final String campaignHashes, final String clientUuid) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() {
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefinitionByCampaignHash.acquire();
                int _argIndex = 1;
                if (campaignHashes == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, campaignHashes);
                }
                _argIndex = 2;
                if (clientUuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, clientUuid);
                }
                // As with the other shared statements, a failed delete rolls back and the
                // statement is still released.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteDefinitionByCampaignHash.release(_stmt);
                }
                return null;
            }
        });
    }

    // Lists no type converter classes. The JSON converter is a field of this class, and timestamps
    // go through static TimeStampConverter calls.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
