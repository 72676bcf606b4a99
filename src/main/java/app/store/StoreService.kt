package app.store

import app.network.api.StoreApi
import bff.BffRetrofitProvider

/**
 * Holds the store service, created from the BFF Retrofit on first use.
 */
class StoreService(val bffProvider: BffRetrofitProvider) {
    val api = lazy { bffProvider.api.create(StoreApi::class.java) }
}
