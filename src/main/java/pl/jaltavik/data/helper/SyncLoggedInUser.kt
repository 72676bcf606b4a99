package pl.jaltavik.data.helper

import entity.ProductId
import kotlinx.coroutines.flow.first
import pl.jaltavik.data.dao.FavoriteProductDao
import pl.jaltavik.data.endpoint.FavoritesEndpoint
import pl.jaltavik.data.proto.AuthDataStore

/**
 * Merges logged in customer favorites with synchronized data. Marks logged in user for
 * further requests.
 */
class SyncLoggedInUser(
    private val authDataStore: AuthDataStore,
    private val favoriteProductDao: FavoriteProductDao,
    private val favoritesEndpoint: FavoritesEndpoint
) {
    suspend fun mergeFavorites() {
        // Only the first emission of the local ids is taken, so this reads a snapshot and does not
        // keep collecting.
        favoriteProductDao.getFavoriteProductIds().first().also { localFavorites ->
            if (localFavorites.isNotEmpty()) {
                favoritesEndpoint.addProductToFavorites(localFavorites)
            }
        }
        // Remote ids are cut at the first dash so they match the local product ids; an id with no
        // dash stays whole.
        val remoteFavorites = favoritesEndpoint.getAllCustomerFavorites().map { it.substringBefore("-") }
        // Local favorites are replaced by the remote list, which now holds the uploaded local ones
        // too, so nothing is lost if the upload succeeded.
        favoriteProductDao.clear()
        favoriteProductDao.insertAll(remoteFavorites.map { ProductId(it) })
    }

    /**
     * Stores the token and merges remote and local favorites, clearing the token when merging fails.
     * @param authToken token of the logged in user
     * @throws Exception rethrown when merging fails
     */
    suspend fun syncAfterLogin(authToken: String) {
        // The token is stored before merging so the favorites requests run as the logged in user.
        authDataStore.setToken(authToken)
        try {
            mergeFavorites()
        } catch (exception: Exception) {
            // On failure the token is cleared so the user is not left half logged in, and the
            // error still reaches the caller.
            authDataStore.setToken("")
            throw exception
        }
    }
}
