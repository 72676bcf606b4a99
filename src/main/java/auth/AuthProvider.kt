package auth

import app.network.api.AuthApi
import bff.BffRetrofitProvider
import okhttp3.Dispatcher

/**
 * The authentication service, created from the BFF Retrofit. Its calls go out on a dispatcher of
 * their own: the token refresh is asked for from inside the BFF client's refresh-token interceptor,
 * while the refused calls waiting for it hold the BFF dispatcher's places (five a host).
 */
class AuthProvider(private val bffProvider: BffRetrofitProvider) {
    private val api by lazy {
        val client = bffProvider.bffOkHttpProvider.okHttpClient.value.newBuilder().dispatcher(Dispatcher()).build()
        bffProvider.api.newBuilder().client(client).build().create(AuthApi::class.java)
    }

    fun api(): AuthApi = api
}
