/*
 * Holds the current club status in a state flow that starts at UnsupportedStatus.
 */
package app.club2

import app.club.ClubState
import app.club.UnsupportedStatus
import kotlinx.coroutines.flow.MutableStateFlow

internal class FundsStatusStore(
    val jalreNoAvailableFundsStatusProducer: FundsStatusProducer
) {
    val fundsStatus = MutableStateFlow<ClubState>(UnsupportedStatus)

}
