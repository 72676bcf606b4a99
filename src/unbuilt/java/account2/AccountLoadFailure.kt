package account2

import apperror.AppError

/**
 * Carries the mapped error when loading an account promotion fails.
 */
data class AccountLoadFailure(val appError: AppError) : AccountLoadResult {
    override fun toString(): String = "Failure(appError=$appError)"
}
