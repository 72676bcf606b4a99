package app.navigation3

/**
 * Whether the stored cookie consent still holds: ValidCookieConsent or InvalidCookieConsent.
 */
sealed class CookieConsentValidityStatus
