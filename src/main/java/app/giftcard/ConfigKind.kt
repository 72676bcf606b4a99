package app.giftcard

/** A gift card's kind; mirrors APIGiftCardType. */
enum class ConfigKind {
    STANDARD,
    VALVOTRA_CLUB_GOLD,
}
