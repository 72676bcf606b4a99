package services

import app.network.api.AdsApi
import bff.BffRetrofitProvider

/**
 * Holds the ads service, created from the BFF Retrofit on first use.
 */
class AdsService(val bffProvider: BffRetrofitProvider) {
    val adsApi = lazy { bffProvider.api.create(AdsApi::class.java) }
}
