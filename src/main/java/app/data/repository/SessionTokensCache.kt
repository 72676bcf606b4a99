package app.data.repository

import app.database.AppConfig
import app.market.SessionTokensItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The signed-in user's tokens, stored in the database and kept in memory once read or saved.
 * Having tokens is what the app counts as being logged in.
 */
class SessionTokensCache(database: AppConfig) {
    val dispatcher = Dispatchers.IO
    private val queries = database.sessionTokensItemQueries

    @Volatile
    var tokens: SessionTokensItem? = null

    suspend fun getTokens(): SessionTokensItem? = withContext(dispatcher) {
        tokens ?: queries.select().also { tokens = it }
    }

    suspend fun save(tokens: SessionTokensItem) = withContext(dispatcher) {
        queries.save(tokens)
        this@SessionTokensCache.tokens = tokens
    }

    suspend fun hasSessionTokens(): Boolean = getTokens() != null

    fun hasSessionTokensBlocking(): Boolean = runBlocking { hasSessionTokens() }

    suspend fun isLoggedIn(): Boolean = hasSessionTokens()

    suspend fun clearSessionTokens() = withContext(dispatcher) {
        // The memory value is nulled first, so readers see no tokens even while the delete runs.
        tokens = null
        queries.delete()
    }
}
