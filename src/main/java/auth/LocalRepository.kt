package auth

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import signout.SessionTokensRepository

/**
 * The BFF client's authorization interceptor: while the user is signed in, each request carries
 * the stored access token; signed out, requests go out unchanged.
 */
class LocalRepository(private val sessionTokensRepository: SessionTokensRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val tokens = runBlocking { sessionTokensRepository.getTokens() } ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${tokens.accessToken}").build())
    }
}
