/*
 * Maps market service types to string labels. Most labels repeat the constant's name, but three do
 * not: DISPLAY_CHEAPEST_SIZE gives MINIMAL_PRICE, and two other types get shortened or reworded
 * labels.
 */
package app.config3

import app.progress.MarketServiceType

object FeatureLabels {
    /**
     * A type missing from this map yields null from get, so callers must handle an absent entry.
     */
    val labels: Map<MarketServiceType, String> =
        mapOf(
            MarketServiceType.DISPLAY_CHEAPEST_SIZE to "MINIMAL_PRICE",
            MarketServiceType.RESERVATION to "RESERVATION",
            MarketServiceType.IN_STORE_AVAILABILITY_FINDER to "IN_STORE_AVAILABILITY",
            MarketServiceType.GIFT_CARDS to "GIFT_CARDS",
            MarketServiceType.VALVOTRA_CLUB to "VALVOTRA_CLUB",
            MarketServiceType.VALVOTRA_CLUB_GOLD to "VALVOTRA_CLUB_GOLD",
            MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY to "POST_CODE_PLACES_VALIDATION",
            MarketServiceType.CLARITY_RECORDING to "CLARITY_RECORDING",
            MarketServiceType.UNKNOWN to "UNKNOWN",
        )
}
