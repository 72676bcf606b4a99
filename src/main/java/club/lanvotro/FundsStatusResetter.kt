package club.lanvotro

import app.club.UnsupportedStatus
import app.club2.FundsStatusStore

/**
 * Puts the club's available funds status back to its starting value, so that it is loaded anew
 * (after a gift card activation, an order or a refresh of the home screen).
 */
class FundsStatusResetter internal constructor(private val store: FundsStatusStore) {
    fun resetFundsStatus() {
        store.fundsStatus.value = UnsupportedStatus
    }
}
