/*
 * Pairs a service type with the on/off flag that isServiceEnabled returns.
 */
package app.progress

data class MarketService(
    val service: MarketServiceType,
    val status: Boolean,
)
