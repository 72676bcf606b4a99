/*
 * Declares a closeable handle to a SQLite database: transaction begin, success marking and end,
 * statement compilation, raw SQL execution, and queries returning an Android Cursor. Queries can
 * optionally be cancelled through a CancellationSignal, and rows can be updated from
 * ContentValues.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
   void beginTransaction();

   SqliteStatement compileStatement(String sql);

   void endTransaction();

   void endTransactionAndClose();

   void execSql(String sql);

   void execSqlWithArgs(Object[] args);

   boolean inTransaction();

   boolean isOpen();

   boolean isWriteAheadEnabled();

   Cursor query(String sql);

   Cursor rawQuery(SqliteQuery query);

   Cursor rawQueryCancellable(SqliteQuery query, CancellationSignal cancellationSignal);

   void setTransactionSuccessful();

   int updateRows(ContentValues values, Object[] args);
}
