package app.network

import app.network.api.CartApi
import bff.BffRetrofitProvider

/**
 * Holds the cart service, created from the BFF Retrofit on first use.
 */
class HttpClientHolder(val bffProvider: BffRetrofitProvider) {
    private val cartApi = lazy { bffProvider.api.create(CartApi::class.java) }

    fun cartApi(): CartApi = cartApi.value
}
