package auth

import app.auth.session.SessionTokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The BFF client's refresh-token interceptor: a 401 to a request that carried an access token
 * hands the request to the session token manager, which refreshes the tokens and sends it again; a
 * 401 to the refresh call itself goes back to the manager as its answer.
 */
class RecentlyViewedSource(private val sessionTokenManager: SessionTokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val sessionToken = request.header("Authorization")?.removePrefix("Bearer ")
        if (response.code != 401 || sessionToken == null || request.url.encodedPath == "/api/auth/refresh-token") return response
        return sessionTokenManager.retryWithRefreshedTokens(sessionToken, response, request)
    }
}
