package usecase

import app.favourites.FavouriteProductIdStore
import app.pricing.ProductId

/** Flips a product's favourite mark: [isFavorite] is its state before the tap. */
class ToggleFavoritesUseCase(private val store: FavouriteProductIdStore) {
    suspend fun toggle(productId: String, isFavorite: Boolean) {
        if (isFavorite) store.removeFavourite(ProductId(productId)) else store.addFavourite(ProductId(productId))
    }
}
