package app.apiservice

import app.network.api.UserApi
import bff.BffRetrofitProvider

/**
 * The user service, created from the BFF Retrofit on first use.
 */
class Gateway(private val bffProvider: BffRetrofitProvider) {
    val userApi: Lazy<UserApi> = lazy { bffProvider.api.create(UserApi::class.java) }
}
