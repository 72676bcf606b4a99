package app.club

/** Loading the available funds failed; the screen shows its fallback. */
object FundsFallback : AvailableFundsState
