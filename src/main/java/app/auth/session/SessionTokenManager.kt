/*
 * Supplies valid auth tokens for a session and retries HTTP calls whose access token was rejected.
 * Both blocking entry points go through getValidTokensLocked. It holds refreshMutex while
 * getValidTokens reads stored tokens, refreshSession calls the refresh endpoint through
 * requestTokens, and saveTokens stores the result. A 401 from the refresh call clears the user
 * session, while other failures get one more pass. Missing or blank stored tokens also clear the
 * session and yield null.
 */
package app.auth.session

import app.market.SessionTokensItem
import auth.AuthTokens
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.auth3.TokenRefresher
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.closeQuietly
import org.koin.java.KoinJavaComponent.get
import signout.SessionTokensRepository
import retrofit2.HttpException
import usecase.CleanUserSessionUseCase
import kotlin.coroutines.EmptyCoroutineContext

class SessionTokenManager(
    private val sessionTokensRepository: SessionTokensRepository,
    private val cleanUserSessionUseCase: CleanUserSessionUseCase,
) {
    /**
     * Both are resolved from Koin on first use, not at construction.
     */
    private val apiClient: OkHttpClient by lazy { get<OkHttpClient>(OkHttpClient::class.java) }
    private val authApi: TokenRefresher by lazy { get<TokenRefresher>(TokenRefresher::class.java) }
    /**
     * Kotlin's Mutex is not reentrant, so code that already holds it must call getValidTokens,
     * never getValidTokensLocked.
     */
    private val refreshMutex = Mutex()

    /**
     * Returns valid tokens for [sessionToken], or null when they could not be obtained.
     */
    fun fetchValidTokens(sessionToken: String): AuthTokens? = runBlocking {
        try {
            getValidTokensLocked(sessionToken)
        } catch (e: Exception) {
            // Every exception, including a 401 from the refresh call, becomes null here.
            null
        }
    }

    /**
     * Refreshes the tokens and sends [request] again; returns [response] when there is no session left.
     */
    fun retryWithRefreshedTokens(sessionToken: String, response: Response, request: Request): Response = runBlocking {
        val validTokens = try {
            getValidTokensLocked(sessionToken)
        } catch (e: Exception) {
            // errorResponseOf rethrows anything that is not an HttpException carrying a response.
            response.closeQuietly()
            return@runBlocking errorResponseOf(e)
        }
        if (validTokens != null) {
            response.closeQuietly()
            // headers() replaces the whole header set, so the retried request carries only these
            // two headers.
            val retryRequest = request.newBuilder()
                .headers(headersOf("accept", "application/json", "content-type", "application/json"))
                .build()
            // Runs synchronously on the calling thread, and the caller must close the new
            // response.
            apiClient.newCall(retryRequest).execute()
        } else {
            // Null means the session was cleared, so the original response is returned unclosed.
            response
        }
    }

    private fun errorResponseOf(e: Exception): Response {
        if (e !is HttpException) throw e
        val errorResponse = e.response() ?: throw e
        val raw = errorResponse.raw()
        return Response.Builder()
            .request(raw.request)
            .protocol(raw.protocol)
            .code(raw.code)
            .message(raw.message)
            .headers(raw.headers)
            // A copy of the buffered error body, so the original stays untouched
            .body(
                errorResponse.errorBody()?.source()?.buffer?.clone()?.readByteString()
                    ?.toResponseBody(raw.body?.contentType())
            )
            .networkResponse(raw.networkResponse)
            .cacheResponse(raw.cacheResponse)
            .priorResponse(raw.priorResponse)
            .sentRequestAtMillis(raw.sentRequestAtMillis)
            .build()
    }

    private suspend fun refreshSession(authTokens: AuthTokens, sessionToken: String, isRetry: Boolean): AuthTokens? {
        return when (val tokensResult = requestTokens(authTokens.refreshToken)) {
            is TokensResult -> saveTokens(tokensResult)
            is HttpErrorResult -> {
                // runBlocking holds this thread until cleanup finishes, then the HttpException is
                // rethrown.
                runBlocking { cleanUserSessionUseCase() }
                throw tokensResult.exception
            }
            is ErrorResult -> if (isRetry) {
                throw tokensResult.exception
            } else {
                // After a first non-401 failure, this re-reads storage and tries again with
                // isRetry true, still under the caller's lock, and a second failure throws.
                getValidTokens(sessionToken, true)
            }
        }
    }

    private suspend fun requestTokens(refreshToken: String): SessionResult {
        return try {
            TokensResult(authApi.refreshToken(refreshToken))
        } catch (e: Exception) {
            // Only a 401 ends the session, so a 500 or an IOException becomes ErrorResult and is
            // retried once.
            if (e is HttpException && e.code() == 401) HttpErrorResult(e) else ErrorResult(e)
        }
    }

    suspend fun getValidTokensLocked(sessionToken: String): AuthTokens? =
        refreshMutex.withLock { getValidTokens(sessionToken, false) }

    suspend fun getValidTokens(sessionToken: String, isRetry: Boolean): AuthTokens? {
        val tokens = runBlocking(EmptyCoroutineContext) { sessionTokensRepository.getTokens() }
            ?.let { AuthTokens(it.accessToken, it.accessTokenExpirationTime, it.refreshToken, it.refreshTokenExpirationTime) }
        if (tokens != null) {
            val accessToken = tokens.accessToken
            // A blank access or refresh token is treated like missing tokens and ends in cleanup.
            if (tokens.refreshToken.isNotBlank() && accessToken.isNotBlank()) {
                // Only the access token that was rejected needs a refresh; newer stored tokens are returned as they are
                if (sessionToken == accessToken) {
                    // Suppose the stored access token is A. If the caller passes A, it is
                    // refreshed; if the caller passes an older token Z, the stored tokens come
                    // back with no network call.
                    return refreshSession(tokens, sessionToken, isRetry)
                }
                return tokens
            }
        }
        runBlocking { cleanUserSessionUseCase() }
        return null
    }

    internal suspend fun saveTokens(tokensResult: TokensResult): AuthTokens {
        sessionTokensRepository.save(tokensResult.tokens.copy().let { SessionTokensItem(it.accessToken, 1, it.accessTokenExpirationTime, it.refreshToken, it.refreshTokenExpirationTime) })
        // Returns the refreshed tokens themselves, not a value read back from the repository.
        return tokensResult.tokens
    }
}
