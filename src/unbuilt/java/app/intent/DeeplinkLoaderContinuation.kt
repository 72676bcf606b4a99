/*
 * Wraps a loader and an intent so deeplink resolution runs later.
 */
package app.intent

import android.content.Intent

class DeeplinkLoaderContinuation(
    private val loader: DeeplinkLoaderViewModel,
    private val intent: Intent?,
) {

    /**
     * Suspends until resolution finishes.
     */
    suspend fun invoke() {
        loader.resolveDeeplink(intent = intent)
    }
}
