/*
 * Target for browser deeplinks; the parser builds it only for https URLs.
 */
package app.address

data class BrowserDestination(val url: String) : CustomDestination()
