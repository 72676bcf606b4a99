/*
 * Pairs a LinkType with its URL; MarketDetails.jalreNoLinks searches these by type.
 */
package app.progress

data class MarketLink(
    val linkType: LinkType,
    val url: String,
)
