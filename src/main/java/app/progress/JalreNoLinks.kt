/*
 * Holds a default URL and a customer URL, which MarketDetails.jalreNoLinks builds from its links.
 */
package app.progress

data class JalreNoLinks(
    val defaultUrl: String,
    val customerUrl: String,
)
