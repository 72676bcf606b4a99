/*
 * Stores an Az0 record on the shared handler, built from Gn2.b and the result of ic0(), then calls
 * the session cleaner and throws Gn2.b.
 */
package pl.jaltavik.data.refreshtoken

import com.ixlera.sdk.Az0
import com.ixlera.sdk.Gn2
import com.ixlera.sdk.ic0

internal class ClearSessionAndThrowRefreshTokenExpiredExceptionBlock(private val outerHandler: UnauthorizedResponseHandler) {
    suspend operator fun invoke() {
        val exception = Gn2.b
        val timeOfOccurrence = ic0()
        outerHandler.lastRefreshTokenError = Az0(exception, timeOfOccurrence)
        outerHandler.sessionCleaner.a()
        // The throw comes last, so any caller that catches it finds lastRefreshTokenError already
        // set and the cleaner already run.
        throw exception
    }
}
