package auth

import app.network.api.AuthApi
import bff.BffRetrofitProvider

/**
 * The authentication service, created from the BFF Retrofit.
 */
class AuthProvider(private val bffProvider: BffRetrofitProvider) {
    fun api(): AuthApi = bffProvider.api.create(AuthApi::class.java)
}
