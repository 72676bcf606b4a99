/*
 * The loaded AvailableFundsState, carrying the available funds as a Price.
 */
package app.club

import app.money.Price

data class Success(
    val availableFunds: Price,
) : AvailableFundsState
