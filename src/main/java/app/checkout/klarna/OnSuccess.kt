/*
 * Success result carrying the authorization token, a BaseElementMarker like OnError.
 */
package app.checkout.klarna

data class OnSuccess(val authToken: String) : BaseElementMarker()
