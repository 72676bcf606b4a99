/*
 * Serializable pair of a banner flag and an optional cashback Price, with its own toString label.
 */
package app.jalreno

import app.money.Price
import java.io.Serializable

data class ClubGoldCashback(
    val showBanner: Boolean,
    val cashback: Price?,
) : Serializable {
    override fun toString(): String {
        return "JalreNoGoldCashback(showBanner=$showBanner, cashback=$cashback)"
    }
}
