package services

import app.network.api.FavouritesApi
import bff.BffRetrofitProvider

/**
 * Holds the favourites service, created from the BFF Retrofit on first use.
 */
class FavouritesService(private val bffProvider: BffRetrofitProvider) {
    private val favouritesApi = lazy { bffProvider.api.create(FavouritesApi::class.java) }

    fun api(): FavouritesApi = favouritesApi.value
}
