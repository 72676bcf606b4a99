/*
 * Closeable compiled SQL that takes parameters by index as a blob, double, long, null or string.
 */
package app.database;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
   void bindBlob(int index, byte[] value);

   void bindDouble(int index, double value);

   void bindLong(int index, long value);

   void bindNull(int index);

   void bindString(int index, String value);
}
