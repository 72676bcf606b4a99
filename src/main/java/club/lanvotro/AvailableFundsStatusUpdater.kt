package club.lanvotro

import app.club.ClubState
import app.club.UnsupportedStatus
import app.club2.FundsStatusFlowLambda
import app.club2.FundsStatusStore
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the club's available funds status into the store; without forceRefresh a status already
 * loaded (not the starting one that [FundsStatusResetter] puts back) is kept.
 */
class AvailableFundsStatusUpdater internal constructor(private val store: FundsStatusStore) {
    suspend fun updateFundsStatus(forceRefresh: Boolean) {
        if (!forceRefresh && store.fundsStatus.value != UnsupportedStatus) return
        val found = store.fundsStatus.value
        var written: ClubState? = null
        try {
            FundsStatusFlowLambda(store.jalreNoAvailableFundsStatusProducer)(FlowCollector { written = it as ClubState; store.fundsStatus.value = it })
        } catch (e: CancellationException) {
            // A refresh cut short (its caller gone) takes back its last step (the funds' loading),
            // unless a newer status has replaced it.
            written?.let { store.fundsStatus.compareAndSet(it, found) }
            throw e
        }
    }
}
