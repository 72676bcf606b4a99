package app.services

import app.network.api.ProductApi
import bff.BffRetrofitProvider

/**
 * Holds the product service, created from the BFF Retrofit on first use.
 */
class CacheStore(val bffProvider: BffRetrofitProvider) {
    val productApi: ProductApi by lazy { bffProvider.api.create(ProductApi::class.java) }
}
