/*
 * Keeps favourite product ids as single-column rows: selectAll reads every id, save and
 * deleteByProductId add or drop one, and deleteAll empties the table. transaction wraps several of
 * these calls so that their statements are committed together or not at all.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.SQLFavouriteProductIdItem

/**
 * The statements on SQLFavouriteProductIdItem that FavouriteProductRepository runs.
 */
class FavouriteProductIdItemQueries(private val database: SQLiteDatabase) {

    fun selectAll(): List<String> =
        database.rawQuery("SELECT SQLFavouriteProductIdItem.productId\nFROM SQLFavouriteProductIdItem", null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); cursor.getString(0) }
        }

    /** The product id is the primary key, so saving an id twice keeps one row. */
    fun save(item: SQLFavouriteProductIdItem) {
        database.execSQL("INSERT OR REPLACE INTO SQLFavouriteProductIdItem (productId) VALUES (?)", arrayOf(item.productId))
    }

    fun deleteByProductId(productId: String) {
        database.execSQL("DELETE FROM SQLFavouriteProductIdItem WHERE productId = ?", arrayOf(productId))
    }

    fun deleteAll() {
        database.execSQL("DELETE FROM SQLFavouriteProductIdItem")
    }

    fun transaction(body: () -> Unit) {
        database.beginTransaction()
        // A throw from body skips setTransactionSuccessful, so endTransaction rolls back every
        // statement body ran, and the throw still reaches the caller.
        try {
            body()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
