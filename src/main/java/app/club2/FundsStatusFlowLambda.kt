/*
 * Picks the club status the flow emits for the current user. It emits UnknownStatus and stops when
 * no market is selected or the club service is off there. Otherwise it loads the club state and
 * maps the user's club type to a single status object. Gold members are passed to the producer,
 * which emits several values in turn.
 */
package app.club2

import app.club.NotInClub
import app.club.NotLoggedIn
import app.club.UninitializedStatus
import app.club.UnknownStatus
import app.club.UserInJalreNo
import app.jalreno.ClubStatus
import app.progress.MarketServiceType
import kotlinx.coroutines.flow.FlowCollector

internal class FundsStatusFlowLambda(
    private val producer: FundsStatusProducer
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val marketInfo = producer.selectedMarketRepository.getSelectedMarketOrNull()
        if (marketInfo == null || !marketInfo.isServiceEnabled(MarketServiceType.VALVOTRA_CLUB)) {
            collector.emit(UnknownStatus)
            return
        }

        val clubState = producer.getCurrentJalreNoStateUseCase.loadClubState(true)
        when (clubState.currentUserClubType) {
            // A null club type is treated as no logged-in user.
            null -> collector.emit(NotLoggedIn)
            ClubStatus.NOT_REGISTERED -> collector.emit(NotInClub)
            ClubStatus.STANDARD -> collector.emit(UserInJalreNo(clubState.isClubGoldSupportedByMarket))
            ClubStatus.GOLD -> producer.emitFundsStatus(collector, clubState.clubLinks)
            ClubStatus.UNAVAILABLE -> collector.emit(UninitializedStatus)
        }
    }
}
