package pl.jaltavik.data.repository

import kotlinx.coroutines.flow.first
import pl.jaltavik.base.common.core.model.pwa.WebViewAuthData
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.refreshtoken.TokenRefresher

// The signed-in user's token for a web page, and its refresher; AccountAuthWebViewViewModel reads it.
interface WebViewAuthRepository {
    val tokenRefresher: TokenRefresher

    suspend fun getWebViewAuthData(): WebViewAuthData
}

/** The stored token and its expiration time. */
class WebViewAuthRepositoryImpl(
    private val authDataStore: AuthDataStore,
    override val tokenRefresher: TokenRefresher,
) : WebViewAuthRepository {
    override suspend fun getWebViewAuthData(): WebViewAuthData =
        authDataStore.userTokens().first().let { WebViewAuthData(it.token, it.expirationTime) }
}
