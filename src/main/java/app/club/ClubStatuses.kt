package app.club

/** The club status where no market is selected or the market has no club service. */
object UnknownStatus : ClubState

/** The club status of a user who is not logged in. */
object NotLoggedIn : ClubState

/** The club status of a logged-in user who has not joined the club. */
object NotInClub : ClubState

/** The club status of a user whose club data is not available yet. */
object UninitializedStatus : ClubState
