package ot

import kotlinx.coroutines.flow.Flow

/** Whether a product is among the favourites, kept up to date. */
interface IsFavorite {
    fun isFavorite(productId: String): Flow<Boolean>
}
