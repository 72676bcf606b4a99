package app.data.repository

import app.database.AppConfig
import app.market.SessionTokensItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The signed-in user's tokens, stored in the database and kept in memory once read or saved.
 * Having tokens is what the app counts as being logged in.
 */
class SessionTokensCache(database: AppConfig) {
    val dispatcher = Dispatchers.IO
    val queries = database.sessionTokensItemQueries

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

    @Suppress("UNCHECKED_CAST")
    suspend fun clearSessionTokens() =
        withContext(dispatcher, SessionTokensClearer(this, null) as suspend CoroutineScope.() -> Unit)
}
