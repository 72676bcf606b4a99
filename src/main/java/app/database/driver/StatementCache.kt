package app.database.driver

import android.util.LruCache

/**
 * Caches prepared statements by integer key, keeping at most maxSize of them.
 */
class StatementCache(maxSize: Int) : LruCache<Int, SqlPreparedStatement>(maxSize) {

    // Statements pushed out of the cache are closed
    override fun entryRemoved(evicted: Boolean, key: Int, oldValue: SqlPreparedStatement, newValue: SqlPreparedStatement?) {
        // Only eviction closes a statement. Replacing or removing an entry leaves it open for the
        // caller.
        if(evicted) {
            oldValue.close()
        }
    }
}
