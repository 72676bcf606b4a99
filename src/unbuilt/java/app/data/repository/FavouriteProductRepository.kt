package app.data.repository

import app.database.AppConfig
import app.market.FavouriteProductIdItem
import app.pricing.ProductId
import kotlinx.coroutines.Dispatchers

internal class FavouriteProductRepository(database: AppConfig) {
    val dispatcher = Dispatchers.IO
    val queries = database.favouriteProductIdItemQueries

    /**
     * The item is saved under its product id value; duplicate handling is left to the save query.
     */
    fun addFavourite(item: ProductId) {
        val item = FavouriteProductIdItem(item.value)

        queries.save(item)
    }
}
