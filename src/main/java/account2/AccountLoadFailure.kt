/*
 * Failure outcome of an account load, holding the converted AppError.
 */
package account2

import errors.AppError

data class AccountLoadFailure(val appError: AppError) : AccountLoadResult {
    override fun toString(): String = "Failure(appError=$appError)"
}
