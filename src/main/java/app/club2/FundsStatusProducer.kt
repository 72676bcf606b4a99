package app.club2

import app.club.FundsFallback
import app.club.FundsLoading
import app.club.Success
import app.club.UserInJalreNoGold
import app.jalreno.ClubGoldAvailableFunds
import app.markets.SelectedMarketRepository
import app.progress.JalreNoLinks
import club.lanvotro.ClubStateLoader
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.util.concurrent.CancellationException

internal class FundsStatusProducer(
    val selectedMarketRepository: SelectedMarketRepository,
    val getCurrentJalreNoStateUseCase: ClubStateLoader,
    val jalreNoNetwork: JalreNoRepository
) {
    suspend fun emitFundsStatus(collector: FlowCollector<Any>, jalreNoLinks: JalreNoLinks) {
        // Loading is emitted first, so collectors always see it before the success or fallback
        // state.
        collector.emit(UserInJalreNoGold(FundsLoading, jalreNoLinks))
        try {
            // Only a strictly positive amount counts as funds; zero or negative shows the
            // fallback.
            val clubFunds = (jalreNoNetwork.fetchGoldAvailableFunds() as ClubGoldAvailableFunds).availableFunds
            if (clubFunds.value > BigDecimal.ZERO) {
                collector.emit(UserInJalreNoGold(Success(clubFunds), jalreNoLinks))
            } else {
                collector.emit(UserInJalreNoGold(FundsFallback, jalreNoLinks))
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            // Any other failure falls back to the funds-less gold status
            collector.emit(UserInJalreNoGold(FundsFallback, jalreNoLinks))
        }
    }
}
