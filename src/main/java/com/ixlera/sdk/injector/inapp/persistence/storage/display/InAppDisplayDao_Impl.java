/*
 * Implements the display DAO on a Room database by running SQL against the display table through
 * pooled or prepared statements. Every operation is wrapped in an RxJava Completable or Single
 * whose callable does the work only on subscription. Writes run inside a transaction that commits
 * only when setTransactionSuccessful is reached, so a thrown error rolls back and reaches the
 * subscriber as onError. The count queries bind their arguments when the method is called but read
 * the cursor when subscribed.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;


import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import androidx.room.rxjava3.EmptyResultSetException;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

@SuppressWarnings("unchecked")
public final class InAppDisplayDao_Impl implements InAppDisplayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InAppDisplay> __insertionAdapterOfInAppDisplay;

  private final EntityDeletionOrUpdateAdapter<InAppDisplay> __deletionAdapterOfInAppDisplay;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClientIdInRowsWithUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDisplayedInAppAboveLimit;

  public InAppDisplayDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppDisplay = new EntityInsertionAdapter<InAppDisplay>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0, the value of a record whose id was never set, into NULL, so
        // such records are inserted with a NULL id.
        return "INSERT OR ABORT INTO `display` (`id`,`campaignHash`,`clientUuid`,`clientId`,`displayTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final InAppDisplay value) {
        stmt.bindLong(1, value.getId());
        if (value.getCampaignHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientId());
        }
        // When the converter gives null the column is stored as NULL, and such a row is never
        // counted by getDisplayCountForCampaign because NULL > epoch is not true.
        final Long _tmp = TimeStampConverter.toTimestamp(value.getDisplayTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfInAppDisplay = new EntityDeletionOrUpdateAdapter<InAppDisplay>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed record are ignored and a record
        // still at id 0 removes nothing unless a row has id 0.
        return "DELETE FROM `display` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final InAppDisplay value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateClientIdInRowsWithUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DISPLAY and display name the same table because SQLite table names ignore case; the SET
        // placeholder comes first, so clientId is bound before clientUuid.
        final String _query = "UPDATE DISPLAY SET clientId = ? WHERE clientUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDisplayedInAppAboveLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows with the limit highest ids and deletes the rest: with ids 1 to 10 and
        // limit 3, ids 8, 9 and 10 remain and 1 to 7 go. A limit of 0 makes the subquery empty, so
        // every row is deleted.
        final String _query = "DELETE FROM DISPLAY where id NOT IN (SELECT id from DISPLAY ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insertDisplayedInApp(final InAppDisplay displayedApp) {
    // wraps the transactional insert into a Completable
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // A duplicate id makes INSERT OR ABORT throw, which skips setTransactionSuccessful, so
        // nothing is committed and the Completable errors.
        __insertionAdapterOfInAppDisplay.insert(displayedApp);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable deleteDisplayedInApp(final InAppDisplay displayedApp) {
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // A record that is not in the table changes no rows and is not an error.
        __deletionAdapterOfInAppDisplay.handle(displayedApp);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<Integer> getDisplayCountForCampaign(final String clientUuid, final String clientId,
      final String campaignHash, final Long epoch) {
    // A row matches when either identifier matches, and SQL equality with NULL is never true, so a
    // null argument drops that side: with clientUuid u1 and clientId null, only rows whose
    // clientUuid is u1 count. displayTime must be strictly later than epoch, and a null epoch
    // gives a count of 0.
    final String _sql = "SELECT COUNT(*) FROM DISPLAY WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ? AND displayTime > ?";
    // pooled query with four bound arguments
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 4;
    if (epoch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, epoch);
    }
    // The query runs again on each subscription with the arguments bound above, so each subscriber
    // sees the table as it is then.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row; a missing or null value becomes EmptyResultSetException,
          // because a Single cannot emit null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getDisplayLifetimeCountForCampaign(final String clientUuid,
      final String clientId, final String campaignHash) {
    // Same matching as getDisplayCountForCampaign but with no time bound, so rows with a NULL
    // displayTime are counted here too.
    final String _sql = "SELECT COUNT(*) FROM DISPLAY WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ?";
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
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateClientIdInRowsWithUuid(final String clientUuid, final String clientId) {
    return Completable.fromCallable(() -> {
      // The shared statement is handed back in the finally below, after the transaction ends, even
      // if the update throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClientIdInRowsWithUuid.acquire();
      int _argIndex = 1;
      // Slot 1 is the SET value: a null clientId clears the column on matching rows, while a null
      // clientUuid matches no rows at all.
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
        return null;
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateClientIdInRowsWithUuid.release(_stmt);
      }
    });
  }

  @Override
  public Completable deleteDisplayedInAppAboveLimit(final Integer limit) {
    return Completable.fromCallable(() -> {
      // A negative limit means no limit in SQLite, so every row is kept.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDisplayedInAppAboveLimit.acquire();
      int _argIndex = 1;
      if (limit == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, limit);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteDisplayedInAppAboveLimit.release(_stmt);
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
