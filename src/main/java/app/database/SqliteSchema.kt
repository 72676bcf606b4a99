package app.database

/**
 * The schema of a database at the given version: it builds the tables of a new database and
 * brings an older one up to that version.
 */
abstract class SqliteSchema(@JvmField val version: Int) {
    abstract fun onCreate(db: SqliteDatabase)

    abstract fun onUpgrade(db: SqliteDatabase, oldVersion: Int, newVersion: Int)
}
