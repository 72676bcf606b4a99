package app.membership

/** What the user does on the gold membership offer screen; `OfferScreen` hands it to its caller. */
sealed interface GoldMembershipOfferAction {
    data object AddToCartClicked : GoldMembershipOfferAction
    data object ActivateGiftCardClicked : GoldMembershipOfferAction
    data object CloseClicked : GoldMembershipOfferAction
    data object BackPressed : GoldMembershipOfferAction
}
