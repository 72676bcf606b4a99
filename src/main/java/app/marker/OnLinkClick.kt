/*
 * Consent-step intent carrying the URL of a tapped link.
 */
package app.marker

data class OnLinkClick(val url: String) : OnboardingConsentStepIntent()
