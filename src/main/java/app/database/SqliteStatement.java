/*
 * Bindable program run as an insert (long result) or an update/delete (int result).
 */
package app.database;

public interface SqliteStatement extends SqliteProgram {
   long executeInsert();

   int executeUpdateDelete();
}
