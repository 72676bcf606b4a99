/*
 * Builds a SqliteOpenHelper from a DatabaseConfiguration.
 */
package app.database;

public interface SqliteOpenHelperFactory {
   SqliteOpenHelper create(DatabaseConfiguration configuration);
}
