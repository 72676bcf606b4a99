/*
 * Room DAO over the recentSearches table. It is read newest first as a Flow and written through
 * the transactional insert-or-refresh, which keeps each query text at most once.
 */
package pl.jaltavik.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import entity.RecentSearch
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlySearchedDao {
    /**
     * A query that already exists only has its timestamp refreshed. A new query is inserted, then
     * the oldest entries beyond the newest [limit] are pruned.
     */
    @Transaction
    suspend fun insertAndDeleteOldestOrUpdate(recentSearch: RecentSearch, limit: Int) {
        // The check and the write share one transaction, so no other write can add the same query
        // between them.
        if (exists(recentSearch.query)) {
            updateTimestamp(recentSearch.timestamp, recentSearch.query)
        } else {
            insert(recentSearch)
            deleteExcess(limit)
        }
    }

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(recentSearch: RecentSearch)

    @Update
    suspend fun update(recentSearch: RecentSearch)

    @Query("UPDATE recentSearches SET timestamp = :timestamp WHERE query = :query")
    suspend fun updateTimestamp(timestamp: Long, query: String)

    @Query("SELECT EXISTS(SELECT 1 FROM recentSearches WHERE query = :query LIMIT 1)")
    suspend fun exists(query: String): Boolean
    @Query("SELECT * FROM recentSearches ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentSearches(limit: Int): Flow<List<RecentSearch>>

    /**
     * Removes every row tied at the lowest timestamp, so it can delete more than one row.
     */
    @Query("DELETE FROM recentSearches WHERE timestamp = (SELECT MIN(timestamp) FROM recentSearches)")
    suspend fun deleteOldest()

    @Query("DELETE FROM recentSearches")
    suspend fun clearAll()

    /**
     * Keeps the newest limit rows by timestamp. With limit 10 and 11 rows, the row with the
     * smallest timestamp goes. With limit 0 the subquery is empty and every row is deleted.
     */
    @Query("DELETE FROM recentSearches WHERE id NOT IN (SELECT id FROM recentSearches ORDER BY timestamp DESC LIMIT :limit)")
    suspend fun deleteExcess(limit: Int)
}
