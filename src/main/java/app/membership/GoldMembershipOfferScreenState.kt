package app.membership

/**
 * What the gold membership offer screen shows; `OfferScreen` draws its content only for [OfferReady].
 */
interface GoldMembershipOfferScreenState
