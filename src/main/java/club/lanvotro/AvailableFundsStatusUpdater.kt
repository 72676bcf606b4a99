package club.lanvotro

import app.club.ClubState
import app.club.UnsupportedStatus
import app.club2.FundsStatusFlowLambda
import app.club2.FundsStatusStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the club's available funds status into the store; without forceRefresh a status already
 * loaded (not the starting one that [FundsStatusResetter] puts back) is kept.
 */
class AvailableFundsStatusUpdater internal constructor(private val store: FundsStatusStore) {
    suspend fun updateFundsStatus(forceRefresh: Boolean) {
        if (!forceRefresh && store.fundsStatus.value != UnsupportedStatus) return
        FundsStatusFlowLambda(store.jalreNoAvailableFundsStatusProducer)(FlowCollector { store.fundsStatus.value = it as ClubState })
    }
}
