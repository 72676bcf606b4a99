package account2

/**
 * What loading the account screen gives: its promotion ([AccountLoadSuccess]) or the error
 * ([AccountLoadFailure]).
 */
sealed interface AccountLoadResult
