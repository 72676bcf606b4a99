/*
 * Stores favourite product ids in a single-column SQLite table, one row per id. Every write goes
 * through write, which runs its block in a transaction on the IO dispatcher and then bumps
 * changes. observe maps each value of changes to a fresh query, so each flow returned here
 * re-reads the table after a completed write and emits only when the result differs. One-shot
 * reads use read, which queries once.
 */
package pl.jaltavik.data.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import entity.ProductId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * [FavoriteProductDao] over the app's SQLite file [name], with the queries its annotations give;
 * each write bumps [changes], so the observing queries run again.
 */
class SqliteFavoriteProductDao(context: Context, name: String? = "favorites.db") : FavoriteProductDao {

    /**
     * The schema is at version 1 and onUpgrade does nothing. A null name gives an in-memory
     * database.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS favorite_products (product_id TEXT NOT NULL PRIMARY KEY)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * The starting value makes each observer run its query once when collection starts. Later
     * values only signal that a write finished.
     */
    private val changes = MutableStateFlow(0)

    private fun <T> observe(query: (SQLiteDatabase) -> T): Flow<T> =
        changes.map { query(helper.readableDatabase) }.distinctUntilChanged().flowOn(Dispatchers.IO)

    private suspend fun <T> read(query: (SQLiteDatabase) -> T): T = withContext(Dispatchers.IO) { query(helper.readableDatabase) }

    /**
     * If the block throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
     * batch back. The exception then leaves before changes is bumped, so observers do not
     * re-query.
     */
    private suspend fun write(block: (SQLiteDatabase) -> Unit) = withContext(Dispatchers.IO) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            block(db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        changes.update { it + 1 }
    }

    /**
     * Reads the first column of every row. The list is sized from the cursor count, and each slot
     * advances the cursor once.
     */
    private fun ids(db: SQLiteDatabase, sql: String, vararg args: String): List<String> =
        db.rawQuery(sql, args).use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getString(0) } }

    private fun count(db: SQLiteDatabase) = db.rawQuery("SELECT COUNT(*) FROM favorite_products", null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * product_id is the primary key, so an id already stored is replaced or skipped depending on
     * conflict. An id repeated in the list still yields one row.
     */
    private fun insert(db: SQLiteDatabase, productIds: List<ProductId>, conflict: Int) = productIds.forEach {
        db.insertWithOnConflict("favorite_products", null, ContentValues().apply { put("product_id", it.productId) }, conflict)
    }

    override fun getFavoriteProductIds(): Flow<List<String>> = observe { ids(it, "SELECT product_id FROM favorite_products") }

    override suspend fun upsertAll(productIds: List<ProductId>) = write { insert(it, productIds, SQLiteDatabase.CONFLICT_REPLACE) }

    override suspend fun insertAll(productIds: List<ProductId>) = write { insert(it, productIds, SQLiteDatabase.CONFLICT_IGNORE) }

    override suspend fun deleteAll(productIds: List<ProductId>) = write { db ->
        productIds.forEach { db.delete("favorite_products", "product_id = ?", arrayOf(it.productId)) }
    }

    override fun isFavorite(productId: String): Flow<Boolean> =
        observe { ids(it, "SELECT product_id FROM favorite_products WHERE product_id = ?", productId).isNotEmpty() }

    override suspend fun clear() = write { it.delete("favorite_products", null, null) }

    /**
     * The delete and the insert share one transaction and one bump, so no observer sees the table
     * emptied between them.
     */
    override suspend fun replace(productIds: List<ProductId>) = write { db ->
        db.delete("favorite_products", null, null)
        insert(db, productIds, SQLiteDatabase.CONFLICT_IGNORE)
    }

    /**
     * Limit and offset are bound as strings. With limit 20 and offset 40, the first 40 rows are
     * skipped and up to the next 20 are returned.
     */
    override suspend fun getFavoriteProductIdsPage(limit: Int, offset: Int): List<String> =
        read { ids(it, "SELECT product_id FROM favorite_products LIMIT ? OFFSET ?", limit.toString(), offset.toString()) }

    override suspend fun getCount(): Int = read(::count)

    override fun getFavoriteProductCount(): Flow<Int> = observe(::count)
}
