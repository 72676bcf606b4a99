package app.address

import java.io.Serializable

/** Where the club offer leads after login; carried by PostLoginDestination.ClubOffer. */
interface ClubOfferDestination : Serializable
