package app.account

/**
 * Opens the loyalty card screen; a null card number is refused by the navigator.
 */
data class AccountLoyaltyCardAction(
    val loyaltyCardNumber: String?
) : SerializableMarker
