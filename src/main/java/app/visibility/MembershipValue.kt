package app.visibility

import app.jalreno.ClubStatus

/**
 * UNAVAILABLE is reported the same as NOT_REGISTERED.
 */
fun ClubStatus.toMembershipValue(): String {
    return when (this) {
        ClubStatus.STANDARD -> "member"
        ClubStatus.GOLD -> "gold_member"
        ClubStatus.NOT_REGISTERED, ClubStatus.UNAVAILABLE -> "non_member"
    }
}
