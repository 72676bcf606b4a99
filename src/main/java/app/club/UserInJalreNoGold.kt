package app.club

import app.progress.JalreNoLinks

/**
 * Club links are nullable, so this state can exist without them.
 */
data class UserInJalreNoGold(
    val availableFundsState: AvailableFundsState,
    val jalreNoLinks: JalreNoLinks?,
) : ClubState {
    /** The amount to spend, known once the funds have loaded. */
    val availableFunds get() = (availableFundsState as? Success)?.availableFunds
}
