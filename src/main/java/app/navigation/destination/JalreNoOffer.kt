package app.navigation.destination

/**
 * The club offer that a club state leads to (resolveClubOffer), and that offerToScreen opens;
 * NO_OFFER opens none.
 */
enum class JalreNoOffer {
    PRE_LOGIN,
    STANDARD_OFFER,
    UPDATE_PHONE_NUMBER,
    GOLD_OFFER,
    NO_OFFER,
}
