/*
 * Implements the circuit breaker storage on a Room database with hand-bound SQLite statements.
 * Each operation is lazy. insert2 and delete return Completables whose work runs inside a
 * transaction only when subscribed. countSince binds its arguments at call time but queries only
 * on subscription through RxRoom. Each row holds an identifier and a time value from
 * TimeStampConverter, and countSince compares that column with the caller's timestamp.
 */
package com.ixlera.sdk;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Query;

@SuppressWarnings(value="unchecked")
public final class CircuitBreakerDaoImpl implements CircuitBreakerDao {
  private final RoomDatabase database;

  /**
   * Binds the identifier to placeholder 1 and the converted timestamp to placeholder 2. Because of
   * INSERT OR REPLACE, a row that clashes with a unique or primary key replaces the stored one
   * instead of failing.
   */
  private final EntityInsertionAdapter<CircuitBreakerEntity> insertionAdapter;

  /**
   * One statement is reused across delete calls, so each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement deleteStatement;

  public CircuitBreakerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CircuitBreakerEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `circuit_breaker` (`identifier`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircuitBreakerEntity value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }

        final Long _tmp;
        // A null result from the converter binds SQL NULL, so the row has no time and can never
        // satisfy the time comparison in countSince.
        _tmp = TimeStampConverter.toTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM circuit_breaker WHERE identifier = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert2(final CircuitBreakerEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back; the error then reaches the Completable's subscriber.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final String identifier) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The argument is bound inside the callable, so each subscription binds the identifier
        // again onto the shared statement.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (identifier == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, identifier);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          // Releasing in finally returns the shared statement for the next delete even when the
          // update fails.
          deleteStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<Integer> countSince(String identifier, Long timestamp) {
    // The comparison is strict. With a timestamp of 90000, a row stamped 90000 is not counted and
    // one stamped 90001 is.
    final String _sql = "SELECT COUNT(*) FROM circuit_breaker WHERE identifier = ? AND time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    _argIndex = 2;
    if (timestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, timestamp);
    }
    // The bound values are fixed now, but the query runs again on every subscription to the
    // Single.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) normally yields exactly one non-null row. The null branches cover an empty
          // cursor or a NULL value, and both end in EmptyResultSetException, which the Single
          // delivers as an error.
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
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.getSql()));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized, so it stays bound and
      // usable for later subscriptions until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters are required, as an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
