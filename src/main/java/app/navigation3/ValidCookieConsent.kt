/*
 * Carries a consent result as the valid cookie-consent status; equality and hash depend only on
 * that result, so equal results give equal statuses.
 */
package app.navigation3

import consent.ConsentResult

internal class ValidCookieConsent(val cookieConsent: ConsentResult) : CookieConsentValidityStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidCookieConsent) return false

        if (cookieConsent != other.cookieConsent) return false

        return true
    }

    override fun hashCode(): Int {
        return cookieConsent.hashCode()
    }

    override fun toString(): String {
        return "Valid(cookieConsent=$cookieConsent)"
    }
}
