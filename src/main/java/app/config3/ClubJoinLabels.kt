/*
 * Maps each of three club offer types, UNKNOWN included, to a string label that spells the
 * constant's own name.
 */
package app.config3

import app.progress.ClubOfferType

object ClubJoinLabels {
    val labels: Map<ClubOfferType, String> =
        mapOf(
            ClubOfferType.VALVOTRA_CLUB_JOIN to "VALVOTRA_CLUB_JOIN",
            ClubOfferType.VALVOTRA_CLUB_GOLD_JOIN to "VALVOTRA_CLUB_GOLD_JOIN",
            ClubOfferType.UNKNOWN to "UNKNOWN",
        )
}
