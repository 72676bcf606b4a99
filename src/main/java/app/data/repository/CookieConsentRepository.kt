/*
 * Reads and saves the cookie consent through the database's consent queries, switching each call
 * to the IO dispatcher so that callers on the main thread can simply suspend.
 */
package app.data.repository

import app.database.AppConfig
import consent.ConsentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the user's cookie choice in the database.
 */
class CookieConsentRepository(database: AppConfig) {
    val dispatcher = Dispatchers.IO
    private val queries = database.cookieConsentItemQueries

    suspend fun getConsent(): ConsentResult? = withContext(dispatcher) { queries.select(::ConsentResult) }

    suspend fun saveConsent(consent: ConsentResult) = withContext(dispatcher) {
        // Only status and accepted are handed to the save query.
        queries.save(consent.status, consent.accepted)
    }
}
