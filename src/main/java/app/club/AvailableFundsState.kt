package app.club

/** What the club's gold member has to spend: loading, loaded ([Success]) or the fallback when loading failed. */
interface AvailableFundsState
