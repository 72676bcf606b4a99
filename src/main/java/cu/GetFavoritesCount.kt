package cu

import kotlinx.coroutines.flow.Flow

/** How many products the customer keeps as favourites, kept up to date. */
interface GetFavoritesCount {
    fun getFavoritesCount(): Flow<Int>
}
