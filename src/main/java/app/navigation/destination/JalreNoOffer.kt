package app.navigation.destination

/**
 * The club offer a user is shown, resolved from the club state: the login chooser before login,
 * the standard join offer, a phone number update, the gold membership offer, or none.
 */
enum class JalreNoOffer {
    PRE_LOGIN,
    STANDARD_OFFER,
    UPDATE_PHONE_NUMBER,
    GOLD_OFFER,
    NO_OFFER,
}
