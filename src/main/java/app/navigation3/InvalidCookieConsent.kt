package app.navigation3

/**
 * No consent is stored, or it was given under another version.
 */
object InvalidCookieConsent : CookieConsentValidityStatus()
