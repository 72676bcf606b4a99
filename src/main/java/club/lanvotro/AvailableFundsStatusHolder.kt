package club.lanvotro

import app.club.ClubState
import app.club2.FundsStatusStore
import kotlinx.coroutines.flow.StateFlow

/** The club's available funds status, for screens to observe. */
class AvailableFundsStatusHolder internal constructor(store: FundsStatusStore) {
    val state: StateFlow<ClubState> = store.fundsStatus
}
