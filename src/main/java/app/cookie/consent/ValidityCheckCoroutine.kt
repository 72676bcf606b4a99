package app.cookie.consent

import analytics.tracking.AnalyticsTracker
import app.navigation3.ValidCookieConsent

/**
 * Applies the stored consent choice to analytics tracking.
 */
class ValidityCheckCoroutine(private val viewModel: CookieConsentViewModel) {

    suspend fun check() {
        val validityStatus = viewModel.getCookieConsentValidityStatusUseCase.execute()
        // With invalid consent, tracking is left untouched.
        if (validityStatus is ValidCookieConsent) {
            // Valid but rejected consent limits the services to analytics, with no ad data.
            if (validityStatus.cookieConsent.accepted) {
                AnalyticsTracker.enableTracking()
            } else {
                AnalyticsTracker.disableTracking()
            }
        }
    }
}
