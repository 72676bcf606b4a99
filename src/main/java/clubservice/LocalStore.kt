package clubservice

import app.network.api.JalreNoApi
import bff.BffRetrofitProvider

/**
 * Holds the club service, created from the BFF Retrofit on first use.
 */
class LocalStore(private val bffProvider: BffRetrofitProvider) {
    private val jalreNoApi = lazy { bffProvider.api.create(JalreNoApi::class.java) }

    fun clubApi(): JalreNoApi = jalreNoApi.value
}
