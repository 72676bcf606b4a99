package app.productdetails2

import club.LoyaltyClubState
import club.lanvotro.ClubStateLoader
import kotlinx.coroutines.CoroutineScope
import app.offer.ProductPageScreenState

/**
 * Loads the current club state and stores it in the screen state; the load is
 * repeated whenever the screen state changed in the meantime.
 */
class UpdateStateCoroutine(
    private val viewModel: ProductPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.state
        var currentValue: ProductPageScreenState = stateFlow.value
        var currentState = currentValue
        val loader: ClubStateLoader = viewModel.getCurrentClubStateUseCase
        var clubState: LoyaltyClubState = loader.loadClubState(false)
        // Compare-and-set loop: the write succeeds only if no other update landed since
        // currentValue was read.
        while (true) {
            if (stateFlow.compareAndSet(
                    currentValue,
                    currentState.copy(
                        clubState = clubState,
                    )
                )) {
                return
            }
            currentValue = stateFlow.value
            currentState = currentValue
            // Each retry loads the club state again, so the load can run several times before a
            // write succeeds.
            clubState = loader.loadClubState(false)
        }
    }
}
