/*
 * UI event carrying the URL of a tapped agreement link.
 */
package app.productavailability

data class OnAgreementLinkClick(val url: String) : UiEvent()
