package app.membership

/** The offer screen's state before the club state is read: `OfferScreen` draws no content for it. */
object JalreNoState : GoldMembershipOfferScreenState
