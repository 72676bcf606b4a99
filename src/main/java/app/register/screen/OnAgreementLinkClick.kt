/*
 * Register screen event carrying the URL of a clicked agreement link.
 */
package app.register.screen

data class OnAgreementLinkClick(val url: String): RegisterEvent()
