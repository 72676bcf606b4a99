package tv

import kotlinx.coroutines.flow.Flow

/** The ids of the products kept as favourites, kept up to date. */
interface GetAllCustomerFavorites {
    fun getAllCustomerFavorites(): Flow<List<String>>
}
