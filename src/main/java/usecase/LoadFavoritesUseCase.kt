package usecase

import bv.LoadRemoteCustomerFavorites

/** Brings the customer's favourites from the shop. */
class LoadFavoritesUseCase(private val repository: LoadRemoteCustomerFavorites) {
    suspend operator fun invoke() = repository.loadRemoteCustomerFavorites()
}
