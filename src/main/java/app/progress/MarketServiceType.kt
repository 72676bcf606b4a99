package app.progress

/**
 * Services a market can switch on or off (see MarketService).
 */
enum class MarketServiceType {
    DISPLAY_CHEAPEST_SIZE,
    RESERVATION,
    IN_STORE_AVAILABILITY_FINDER,
    GIFT_CARDS,
    VALVOTRA_CLUB,
    VALVOTRA_CLUB_GOLD,
    VALIDATION_OF_POSTCODE_AND_CITY,
    CLARITY_RECORDING,
    UNKNOWN,
}
