package app.club

/** The club state before any other is known, or where the market has no club. */
object UnsupportedStatus : ClubState
