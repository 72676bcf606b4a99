/*
 * Implements the circuit-breaker record store over the circuit_breaker table, which has identifier
 * and time columns, in a Room database. Insert and delete are wrapped in deferred Completables
 * that open a transaction per subscription, so nothing touches the database until a subscriber
 * arrives. The count query binds its arguments when countRecentFailures is called but runs again
 * on each subscription through RxRoom. All three operations share the one RoomDatabase passed to
 * the constructor.
 */
package com.ixlera.sdk.core.persistence.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;
import androidx.room.util.DBUtil;
import androidx.room.rxjava3.RxRoom;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class CircuitBreakerDao_Impl implements CircuitBreakerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCircuitBreakerData;

  private final SharedSQLiteStatement __deleteAdapterOfCircuitBreakerData;

  public CircuitBreakerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row conflicting under the table's constraints is overwritten
    // instead of failing the insert.
    this.__insertionAdapterOfCircuitBreakerData = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `circuit_breaker` (`identifier`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (CircuitBreakerData) value);
      }

      public void bind(SupportSQLiteStatement statement, CircuitBreakerData value) {
        if (value.getIdentifier() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIdentifier());
        }
        // The Date goes through TimeStampConverter, and a null result is bound as SQL NULL rather
        // than as a number.
        final Long _tmp = TimeStampConverter.toTimestamp(value.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // Compiled once and shared, so each use must acquire it, bind it and release it afterwards so
    // it can be reused.
    this.__deleteAdapterOfCircuitBreakerData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM circuit_breaker WHERE identifier = ?";
      }
    };
  }

  @Override
  public Completable insert2(final CircuitBreakerData data) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCircuitBreakerData.insert(data);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByIdentifier(final String identifier) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteAdapterOfCircuitBreakerData.acquire();
        if (identifier == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, identifier);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, whether the delete succeeded or threw, so this
          // method never leaves the shared statement held.
          __deleteAdapterOfCircuitBreakerData.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single countRecentFailures(final String identifier, final Long time) {
    // The comparison is strictly greater-than: with time 1000, a row stored at 1000 is not counted
    // but a row at 1001 is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM circuit_breaker WHERE identifier = ? AND time > ?", 2);
    if (identifier == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, identifier);
    }
    if (time == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, time);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // A missing row or a NULL first column becomes null, which is then raised as
          // EmptyResultSetException rather than returned.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage-collected, so the bound
      // statement stays usable across repeated subscriptions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
