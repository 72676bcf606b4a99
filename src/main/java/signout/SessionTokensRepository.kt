package signout

import app.data.repository.SessionTokensCache
import app.market.SessionTokensItem

/**
 * The signed-in user's session tokens, read and written through the stored cache; having tokens is
 * being logged in.
 */
class SessionTokensRepository(val cache: SessionTokensCache) {
    val dispatcher get() = cache.dispatcher

    suspend fun getTokens(): SessionTokensItem? = cache.getTokens()

    suspend fun fetchTokens(): SessionTokensItem? = cache.getTokens()

    suspend fun save(tokens: SessionTokensItem) = cache.save(tokens)

    suspend fun hasSessionTokens(): Boolean = cache.hasSessionTokens()

    fun hasSessionTokensBlocking(): Boolean = cache.hasSessionTokensBlocking()

    suspend fun isLoggedIn(): Boolean = cache.isLoggedIn()

    suspend fun clearSessionTokens() = cache.clearSessionTokens()
}
