package app.club

/** The available funds are being loaded. */
object FundsLoading : AvailableFundsState
