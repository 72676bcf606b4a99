package app.jalreno

/** The user's club membership, as mapped from APIJalreNoType. */
enum class ClubStatus {
    NOT_REGISTERED,
    STANDARD,
    GOLD,
    UNAVAILABLE,
}
