package app.club

import app.progress.JalreNoLinks

/**
 * Club links are nullable, so this state can exist without them.
 */
data class UserInJalreNoGold(
    val availableFundsState: AvailableFundsState,
    val jalreNoLinks: JalreNoLinks?,
) : ClubState
