/*
 * Wraps a market code string in its own type.
 */
package app.progress

data class MarketCode(
    val value: String,
)
