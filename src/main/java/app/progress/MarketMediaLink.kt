/*
 * Pairs a ClubOfferType, held in a field named linkType, with a media URL.
 */
package app.progress

data class MarketMediaLink(
    val linkType: ClubOfferType,
    val url: String,
)
