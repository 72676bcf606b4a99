package services

import app.network.api.CheckoutApi
import bff.BffRetrofitProvider

/**
 * Holds the checkout service, created from the BFF Retrofit on first use.
 */
class CheckoutService(private val bffProvider: BffRetrofitProvider) {
    private val api = lazy { bffProvider.api.create(CheckoutApi::class.java) }

    fun getApi(): CheckoutApi = api.value
}
