package app.progress

/**
 * Kinds of club offer media links (see MarketMediaLink).
 */
enum class ClubOfferType {
    VALVOTRA_CLUB_JOIN,
    VALVOTRA_CLUB_GOLD_JOIN,
    UNKNOWN,
}
