/*
 * Wraps the favourite-product-id queries of the app database. It can add one id, clear all ids,
 * read all ids as a set, or replace the whole set on the IO dispatcher.
 */
package app.data.repository

import app.database.AppConfig
import app.market.SQLFavouriteProductIdItem
import app.pricing.ProductId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavouriteProductRepository(database: AppConfig) {
    val dispatcher = Dispatchers.IO
    val queries = database.favouriteProductIdItemQueries

    fun addFavourite(item: ProductId) {
        // Shadows the parameter, and the saved row holds only the raw id value.
        val item = SQLFavouriteProductIdItem(item.value)

        queries.save(item)
    }

    /** Clears the stored ids and saves the given ones in one transaction. */
    @Suppress("UNCHECKED_CAST")
    suspend fun replaceFavouriteProductIds(productIds: Collection<ProductId>) =
        withContext(dispatcher, FavouriteProductsSaver(this, productIds, null) as suspend CoroutineScope.() -> Unit)

    fun clearFavouriteProductIds() = queries.deleteAll()

    /**
     * Duplicate rows collapse into one set entry, and an empty table gives an empty set.
     */
    fun getFavouriteProductIds(): Set<ProductId> = queries.selectAll().map { ProductId(it) }.toSet()
}
