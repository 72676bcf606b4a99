/*
 * Runs the trigger table's SQL for InAppTriggerDao against a Room database. The constructor
 * prepares an insertion adapter, deletion and update adapters keyed on campaignHash and
 * triggerName, and two reusable delete statements. Each public method wraps its work in a
 * Callable, so SQL runs only when the returned Completable or Single is subscribed, on whatever
 * thread subscribes. Every write runs in its own transaction, which endTransaction commits only
 * after setTransactionSuccessful, so an exception rolls it back. Expiration dates pass through
 * TimeStampConverter in both directions.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;


import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.List;
import java.util.concurrent.Callable;




public final class InAppTriggerDao_Impl implements InAppTriggerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInAppTrigger;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInAppTrigger;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInAppTrigger;

  /**
   * Shared between calls: acquire() hands out the compiled statement and release() returns it so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearExpiredTriggers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInAppTriggerByCampaignHash;

  public InAppTriggerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppTrigger = new EntityInsertionAdapter<InAppTrigger>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving a trigger whose campaignHash and triggerName already exist
        // overwrites that row, including its clientUuid, clientId and expiration, instead of
        // failing.
        return "INSERT OR REPLACE INTO `triggers` (`campaignHash`,`clientUuid`,`clientId`,`triggerName`,`expiration`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppTrigger value) {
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
        if (value.getTrigger() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrigger());
        }
        // A null expiration leaves the column NULL, and clearExpiredTriggers never removes such a
        // row, because NULL < ? is never true in SQL.
        final Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfInAppTrigger = new EntityDeletionOrUpdateAdapter<InAppTrigger>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the key columns, so this removes the row for that campaign and trigger
        // name whatever its clientUuid.
        return "DELETE FROM `triggers` WHERE `campaignHash` = ? AND `triggerName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppTrigger value) {
        if (value.getCampaignHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignHash());
        }
        if (value.getTrigger() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrigger());
        }
      }
    };
    this.__updateAdapterOfInAppTrigger = new EntityDeletionOrUpdateAdapter<InAppTrigger>(__db) {
      @Override
      public String createQuery() {
        // Positions 6 and 7 repeat the object's own campaignHash and triggerName, so the SET
        // rewrites those two columns to their current values and in effect changes only
        // clientUuid, clientId and expiration. If no row matches, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `triggers` SET `campaignHash` = ?,`clientUuid` = ?,`clientId` = ?,`triggerName` = ?,`expiration` = ? WHERE `campaignHash` = ? AND `triggerName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppTrigger value) {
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
        if (value.getTrigger() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrigger());
        }
        final Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getCampaignHash() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCampaignHash());
        }
        if (value.getTrigger() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrigger());
        }
      }
    };
    this.__preparedStmtOfClearExpiredTriggers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows expiring exactly at the cutoff are kept. With a cutoff of 1000, a row at 999 is
        // deleted and a row at 1000 stays.
        final String _query = "DELETE FROM triggers WHERE expiration < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInAppTriggerByCampaignHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the deletion adapter, this also matches clientUuid, so the same campaign's
        // triggers saved for other clients stay.
        final String _query = "DELETE FROM triggers WHERE campaignHash = ? AND clientUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable clearExpiredTriggers(final Long timeStamp) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredTriggers.acquire();
        int _argIndex = 1;
        // A null timeStamp binds NULL, so expiration < NULL is never true and the call completes
        // without deleting anything.
        if (timeStamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, timeStamp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Runs after endTransaction and even when the delete throws, so the shared statement is
          // always handed back for the next call.
          __preparedStmtOfClearExpiredTriggers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteInAppTrigger(final InAppTrigger trigger) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds only the trigger's current campaignHash and triggerName, so its other fields are
          // ignored, and a missing row is not an error.
          __deletionAdapterOfInAppTrigger.handle(trigger);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteInAppTriggerByCampaignHash(final String campaignHash,
      final String userClientUuid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInAppTriggerByCampaignHash.acquire();
        int _argIndex = 1;
        if (campaignHash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, campaignHash);
        }
        _argIndex = 2;
        // A null userClientUuid binds NULL, and clientUuid = NULL never matches in SQL, so rows
        // saved without a clientUuid cannot be deleted through this method.
        if (userClientUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userClientUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInAppTriggerByCampaignHash.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable saveInAppTrigger(final InAppTrigger trigger) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure throws before setTransactionSuccessful, so the table is left
          // unchanged and the Completable signals the error.
          __insertionAdapterOfInAppTrigger.insert(trigger);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveInAppTriggers(final List<InAppTrigger> triggers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so if any row fails, none of the list is kept.
          // An empty list inserts nothing and completes normally.
          __insertionAdapterOfInAppTrigger.insert(triggers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<InAppTrigger>> searchForTrigger(final String clientUuid, final String trigger) {
    // The query is built and bound as soon as the method is called but is read only on subscribe.
    // A null argument binds NULL, which matches no row, so the Single emits an empty list.
    final String _sql = "SELECT * FROM triggers WHERE clientUuid = ? AND triggerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (clientUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUuid);
    }
    _argIndex = 2;
    if (trigger == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trigger);
    }
    return Single.fromCallable(new Callable<List<InAppTrigger>>() {
      @Override
      public List<InAppTrigger> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a table missing any of them makes
          // getColumnIndexOrThrow throw and the Single signals that error.
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerName");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          // Sized from the row count so adding rows never grows the list. With no matching rows
          // the result is an empty list, never null.
          final List<InAppTrigger> _result = new ArrayList<InAppTrigger>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InAppTrigger _item;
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
            final String _tmpTrigger;
            if (_cursor.isNull(_cursorIndexOfTrigger)) {
              _tmpTrigger = null;
            } else {
              _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
            }
            // Read as a nullable Long so a NULL column stays null rather than becoming 0 before it
            // is converted back to a Date.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            final Date _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            _item = new InAppTrigger(_tmpCampaignHash,_tmpClientUuid,_tmpClientId,_tmpTrigger,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws, so the cursor is never left open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is held as long as this Callable lives, so subscribing to the same
        // Single again re-runs it. It goes back to RoomSQLiteQuery's pool only when the Callable
        // is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateInAppTrigger(final InAppTrigger trigger) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The ABORT conflict rule makes a constraint failure throw here, and the finally block
          // then rolls the transaction back.
          __updateAdapterOfInAppTrigger.handle(trigger);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * TimeStampConverter is reached through static calls, so there are no converter instances to
   * supply and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
