/*
 * SQL text plus a bindTo step that loads its arguments into a program.
 */
package app.database;

public interface SqliteQuery {
   void bindTo(SqliteProgram program);

   String getSql();
}
