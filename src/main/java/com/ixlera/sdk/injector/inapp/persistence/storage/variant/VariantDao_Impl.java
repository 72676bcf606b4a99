/*
 * Implements VariantDao on top of a Room database. The constructor builds three entity adapters
 * (insert-or-replace, delete by key, update by key) and two shared statements (clear expired rows,
 * set clientId by uuid). Each DAO method wraps one of these in an RxJava Completable or Single, so
 * nothing touches the database until that object is subscribed. Every write runs inside its own
 * transaction. The two queries map cursor rows back into VariantContainer objects, converting the
 * expiration column through TimeStampConverter.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;


import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;




@SuppressWarnings("unchecked")
public final class VariantDao_Impl implements VariantDao {
  /**
   * The database whose transactions and statements every method below shares.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertVariants and saveVariant; INSERT OR REPLACE means a row whose key collides
   * with an existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVariantContainer;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVariantContainer;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVariantContainer;

  private final SharedSQLiteStatement __preparedStmtOfClearExpiredVariants;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClientIdInRowsWithUuid;

  public VariantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVariantContainer = new EntityInsertionAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `variants` (`campaignHash`,`clientUuid`,`clientId`,`variantId`,`expiration`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVariantId());
        }
        final Long _tmp;
        // The expiration Date goes through TimeStampConverter, and a null result binds NULL in
        // slot 5.
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Deletes by the pair campaignHash and clientUuid only; the other fields of the passed
    // container play no part in which row is removed.
    this.__deletionAdapterOfVariantContainer = new EntityDeletionOrUpdateAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `variants` WHERE `campaignHash` = ? AND `clientUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientUuid());
        }
      }
    };
    // UPDATE OR ABORT rewrites all five columns of the row matched by the key.
    this.__updateAdapterOfVariantContainer = new EntityDeletionOrUpdateAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `variants` SET `campaignHash` = ?,`clientUuid` = ?,`clientId` = ?,`variantId` = ?,`expiration` = ? WHERE `campaignHash` = ? AND `clientUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVariantId());
        }
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Slots 6 and 7 repeat the key for the WHERE clause, so the key columns are always set to
        // the values they already match and only the other three columns change.
        if (value.getCampaignHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientUuid());
        }
      }
    };
    // Compiled once and lent out per call through acquire and release. Rows with a NULL expiration
    // are never removed, because NULL < ? is not true in SQL.
    this.__preparedStmtOfClearExpiredVariants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VARIANTS WHERE expiration < ?";
        return _query;
      }
    };
    // Sets clientId on every row carrying the given clientUuid, across all campaigns.
    this.__preparedStmtOfUpdateClientIdInRowsWithUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VARIANTS SET clientId = ? WHERE clientUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertVariants(final List<VariantContainer> list) {
    // fromCallable defers the work: the insert runs only when the Completable is subscribed, on
    // whatever thread that subscription uses.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so a failure on any row rolls all of them back;
        // endTransaction in finally commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVariantContainer.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveVariant(final VariantContainer variant) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same INSERT OR REPLACE adapter as insertVariants, for a single container.
          __insertionAdapterOfVariantContainer.insert(variant);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateVariantContainer(final VariantContainer variantContainer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle writes only to a row whose campaignHash and clientUuid both match; if none
          // match, nothing changes and the Completable still completes.
          __updateAdapterOfVariantContainer.handle(variantContainer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteVariantContainer(final VariantContainer variantContainer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // As with the update, a container whose key matches no row deletes nothing and completes
          // normally.
          __deletionAdapterOfVariantContainer.handle(variantContainer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearExpiredVariants(final Long expiration) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire lends out the shared compiled statement; it is handed back through release in
        // the finally block, after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredVariants.acquire();
        // A null here makes the test expiration < NULL, which matches no row. For example, if 1000
        // is bound, rows stored as 999 are deleted, while rows stored as 1000 or NULL remain.
        if (expiration == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, expiration);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearExpiredVariants.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateClientIdInRowsWithUuid(final String clientUuid, final String clientId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClientIdInRowsWithUuid.acquire();
        // Binding follows the order in the SQL text: clientId goes first, then clientUuid, which
        // is the reverse of the method's argument order.
        int _argIndex = 1;
        if (clientId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, clientId);
        }
        _argIndex = 2;
        // A null clientUuid makes the WHERE clause clientUuid = NULL, which matches no row, so
        // nothing is updated.
        if (clientUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, clientUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateClientIdInRowsWithUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<VariantContainer>> getAllVariants() {
    final String _sql = "SELECT * FROM VARIANTS";
    // The query is acquired once when the Single is built and released only in finalize, so each
    // subscription to the same Single runs the query again with the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        // The cursor is closed in the finally block whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row loop, so the mapping does
          // not depend on the column order that SELECT * returns.
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndex(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndex(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(_cursor, "clientId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndex(_cursor, "expiration");
          // Sized to the row count; an empty table gives an empty list, not an error.
          final List<VariantContainer> _result = new ArrayList<VariantContainer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpClientUuid;
            if (_cursor.isNull(_cursorIndexOfClientUuid)) {
              _tmpClientUuid = null;
            } else {
              _tmpClientUuid = _cursor.getString(_cursorIndexOfClientUuid);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpVariantId;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariantId = null;
            } else {
              _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Date _tmpExpiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            // A NULL expiration reaches fromTimestamp as a null Long, and the resulting Date goes
            // straight into the container.
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            // Each row builds a fresh container, and nothing is cached between calls.
            final VariantContainer _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpClientId,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled query is tied to the callable being finalized, not to the end of each
      // call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VariantContainer>> searchForVariant(final String clientUuid, final String clientId,
      final String campaignHash) {
    // A row matches when either identifier matches and the campaign hash matches as well. For
    // example, searching with uuid A, id B and hash H returns both (A, any id, H) and (any uuid,
    // B, H), so the list can hold several containers. A null argument binds NULL, and = NULL is
    // never true, so only the other identifier can match.
    final String _sql = "SELECT * FROM VARIANTS WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ?";
    // The arguments are bound here, when searchForVariant is called, so every later subscription
    // reuses these same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (clientUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUuid);
    }
    _argIndex = 2;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    _argIndex = 3;
    if (campaignHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, campaignHash);
    }
    return Single.fromCallable(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndex(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndex(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndex(_cursor, "clientId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndex(_cursor, "variantId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndex(_cursor, "expiration");
          final List<VariantContainer> _result = new ArrayList<VariantContainer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpClientUuid;
            if (_cursor.isNull(_cursorIndexOfClientUuid)) {
              _tmpClientUuid = null;
            } else {
              _tmpClientUuid = _cursor.getString(_cursorIndexOfClientUuid);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpVariantId;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariantId = null;
            } else {
              _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Date _tmpExpiration;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            // Decoded the same way as in getAllVariants, so both queries yield identical
            // containers for the same row.
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            final VariantContainer _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpClientId,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Ties the statement's release to the callable being finalized, as in getAllVariants.
        _statement.release();
      }
    });
  }

  /**
   * No converters need to be provided from outside, because TimeStampConverter is called through
   * its static methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
