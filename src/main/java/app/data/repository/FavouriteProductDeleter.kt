/*
 * Removes one product's id from the favourites table through the repository's queries, on the
 * caller's thread.
 */
package app.data.repository

import app.pricing.ProductId

internal class FavouriteProductDeleter(
    private val repository: FavouriteProductRepository,
    private val item: ProductId,
) {
    fun delete() = repository
        .queries
        .deleteByProductId(item.value)
}
