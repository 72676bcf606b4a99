package api

import app.network.api.AppConfigApi
import bff.BffRetrofitProvider

/**
 * Holds the app config service, created from the BFF Retrofit on first use.
 */
class ConfigStore(private val bffProvider: BffRetrofitProvider) {
    val appConfigApi = lazy { bffProvider.api.create(AppConfigApi::class.java) }
}
