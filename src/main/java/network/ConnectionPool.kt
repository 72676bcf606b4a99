package network

import app.network.api.ProductListingApi
import bff.BffRetrofitProvider

/**
 * Holds the product listing service, created from the BFF Retrofit on first use.
 */
class ConnectionPool(private val bffProvider: BffRetrofitProvider) {
    val productListingApi: Lazy<ProductListingApi> = lazy { bffProvider.api.create(ProductListingApi::class.java) }
}
