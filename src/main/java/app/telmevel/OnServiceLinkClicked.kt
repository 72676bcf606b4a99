/*
 * Intent that carries a tapped service link, which the view model opens as a URL.
 */
package app.telmevel

data class OnServiceLinkClicked(val link: String) : TelmeVelIntent()
