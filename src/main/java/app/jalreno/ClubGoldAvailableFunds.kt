/*
 * Wraps one Price of available funds in a serializable data class whose toString uses its own
 * label.
 */
package app.jalreno

import app.money.Price
import java.io.Serializable

data class ClubGoldAvailableFunds(
    val availableFunds: Price,
) : Serializable {
    override fun toString(): String =
        "JalreNoGoldAvailableFunds(availableFunds=$availableFunds)"
}
