/*
 * Holds the consent use case, which ValidityCheckCoroutine reaches through it, plus a background
 * scope.
 */
package app.cookie.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CookieConsentViewModel(
    val getCookieConsentValidityStatusUseCase: GetCookieConsentValidityStatusUseCase,
) {
    val scope = CoroutineScope(
        Dispatchers.Default,
    )
}
