/*
 * Room DAO over the favorite_products table. Ids are read back as plain strings: all of them, by
 * page, counted, or tested one at a time. They are written as ProductId entities. Queries that
 * return a Flow emit again whenever the table changes.
 */
package pl.jaltavik.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import entity.ProductId
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteProductDao {

    @Query("SELECT product_id FROM favorite_products")
    fun getFavoriteProductIds(): Flow<List<String>>

    @Upsert
    suspend fun upsertAll(productIds: List<ProductId>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(productIds: List<ProductId>)

    @Delete
    suspend fun deleteAll(productIds: List<ProductId>)

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_products WHERE product_id = :productId)")
    fun isFavorite(productId: String): Flow<Boolean>

    @Query("DELETE FROM favorite_products")
    suspend fun clear()

    /**
     * Runs the clear and the insert in one transaction, so observers of the table never see it
     * empty between them. With IGNORE, a row in the list that conflicts is skipped instead of
     * aborting the swap.
     */
    @Transaction
    suspend fun replace(productIds: List<ProductId>) {
        clear()
        insertAll(productIds)
    }

    @Query("""
    SELECT product_id FROM favorite_products LIMIT :limit OFFSET :offset
    """)
    suspend fun getFavoriteProductIdsPage(
        limit: Int,
        offset: Int
    ): List<String>

    @Query("SELECT COUNT(*) FROM favorite_products")
    suspend fun getCount(): Int

    @Query("SELECT COUNT(*) FROM favorite_products")
    fun getFavoriteProductCount(): Flow<Int>
}
