package usecase

import app.favourites.FavouriteProductIdStore

/** The ids of the products marked as favourite on this device. */
class GetLocalFavoritesIdsUseCase(private val store: FavouriteProductIdStore) {
    suspend fun getFavoritesIds(): List<String> = store.favouriteIds.value.map { it.value }
}
