package signout

import app.data.repository.SessionTokensCache
import app.market.SessionTokensItem

/**
 * The signed-in user's session tokens, read and written through the stored cache.
 */
class SessionTokensRepository(val cache: SessionTokensCache) {
    suspend fun getTokens(): SessionTokensItem? = cache.getTokens()

    suspend fun save(tokens: SessionTokensItem) = cache.save(tokens)

    suspend fun clearSessionTokens() = cache.clearSessionTokens()
}
