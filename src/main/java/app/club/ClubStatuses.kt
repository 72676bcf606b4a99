package app.club

/** The club status where no market is selected or the market has no club service. */
object UnknownStatus : ClubState

/** The club status of a user who is not logged in. */
object NotLoggedIn : ClubState

/** The club status of a logged-in user who has not joined the club. */
object NotInClub : ClubState

/** The club status of a user whose club data is not available yet. */
object UninitializedStatus : ClubState

/** The club funds status before a refresh has started. */
object StatusIdle : ClubState

/** The club funds status while a refresh is waiting for its answer. */
object StatusPending : ClubState

/** The club funds status after a refresh failed. */
object StatusFailed : ClubState

/** The club funds status where the club is turned off. */
object StatusDisabled : ClubState

/** The club offer answer while the club state is still loading. */
object LoadingStatus : ClubState
