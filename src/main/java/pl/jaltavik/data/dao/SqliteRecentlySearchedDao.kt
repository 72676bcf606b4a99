/*
 * Keeps recent search queries with their timestamps in a SQLite table whose id is assigned by
 * AUTOINCREMENT. Every write runs on the IO dispatcher and then bumps changes. getRecentSearches
 * maps each value of changes to a fresh query, so its flow re-reads the newest rows after every
 * write, even one that touched no row.
 */
package pl.jaltavik.data.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import entity.RecentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * [RecentlySearchedDao] over the app's SQLite file [name], with the queries its annotations give;
 * each write bumps [changes], so the observing queries run again.
 */
class SqliteRecentlySearchedDao(context: Context, name: String? = "recent_searches.db") : RecentlySearchedDao {

    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS recentSearches " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, query TEXT NOT NULL, timestamp INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private val changes = MutableStateFlow(0)

    private suspend fun <T> read(query: (SQLiteDatabase) -> T): T = withContext(Dispatchers.IO) { query(helper.readableDatabase) }

    /**
     * The bind arguments replace the ? placeholders in order. changes is bumped only if the
     * statement did not throw.
     */
    private suspend fun write(sql: String, vararg args: Any) = withContext(Dispatchers.IO) {
        helper.writableDatabase.execSQL(sql, args)
        changes.update { it + 1 }
    }

    private fun values(recentSearch: RecentSearch) = ContentValues().apply {
        put("query", recentSearch.query)
        put("timestamp", recentSearch.timestamp)
    }

    /**
     * An id of 0 is left out so that SQLite assigns the next one. Any other id is inserted as
     * given, and with CONFLICT_ABORT an id already in the table is not overwritten.
     */
    override suspend fun insert(recentSearch: RecentSearch) = withContext(Dispatchers.IO) {
        val values = values(recentSearch).apply { if (recentSearch.id != 0L) put("id", recentSearch.id) }
        helper.writableDatabase.insertWithOnConflict("recentSearches", null, values, SQLiteDatabase.CONFLICT_ABORT)
        changes.update { it + 1 }
    }

    /**
     * Rewrites the query and timestamp of the row with the same id. If no row matches, nothing
     * changes, but changes is still bumped.
     */
    override suspend fun update(recentSearch: RecentSearch) = withContext(Dispatchers.IO) {
        helper.writableDatabase.update("recentSearches", values(recentSearch), "id = ?", arrayOf(recentSearch.id.toString()))
        changes.update { it + 1 }
    }

    /**
     * Updates every row with that exact query, so a query stored twice gets the new timestamp on
     * both rows.
     */
    override suspend fun updateTimestamp(timestamp: Long, query: String) =
        write("UPDATE recentSearches SET timestamp = ? WHERE query = ?", timestamp, query)

    override suspend fun exists(query: String): Boolean = read { db ->
        db.rawQuery("SELECT EXISTS(SELECT 1 FROM recentSearches WHERE query = ? LIMIT 1)", arrayOf(query))
            .use { it.moveToFirst() && it.getInt(0) == 1 }
    }

    override fun getRecentSearches(limit: Int): Flow<List<RecentSearch>> = changes.map {
        helper.readableDatabase.rawQuery(
            "SELECT id, query, timestamp FROM recentSearches ORDER BY timestamp DESC LIMIT ?", arrayOf(limit.toString())
        ).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); RecentSearch(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)) }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Removes every row that shares the smallest timestamp, so a tie removes more than one row. On
     * an empty table MIN is NULL and nothing matches.
     */
    override suspend fun deleteOldest() =
        write("DELETE FROM recentSearches WHERE timestamp = (SELECT MIN(timestamp) FROM recentSearches)")

    override suspend fun clearAll() = write("DELETE FROM recentSearches")

    /**
     * Keeps only the limit newest rows by timestamp. With 12 rows and a limit of 10, the two
     * oldest are deleted.
     */
    override suspend fun deleteExcess(limit: Int) =
        write("DELETE FROM recentSearches WHERE id NOT IN (SELECT id FROM recentSearches ORDER BY timestamp DESC LIMIT ?)", limit)
}
