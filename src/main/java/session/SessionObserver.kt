package session

import app.network.api.DeeplinkApi
import bff.BffRetrofitProvider

/**
 * Holds the deeplink service, created from the BFF Retrofit on first use.
 */
class SessionObserver(private val bffProvider: BffRetrofitProvider) {
    val deeplinkApi = lazy { bffProvider.api.create(DeeplinkApi::class.java) }
}
