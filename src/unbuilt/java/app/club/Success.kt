package app.club

import o30.Price

/**
 * Funds state holding the available amount as a Price.
 */
data class Success(
    val availableFunds: Price,
) : AvailableFundsState
