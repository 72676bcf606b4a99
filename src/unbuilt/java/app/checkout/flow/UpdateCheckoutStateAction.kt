/*
 * Loads the jalreNoState and copies it into the checkout state through update.
 */
package app.checkout.flow

import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.updateCheckoutState() {
    mutableState.update {
        it.copy(
            jalreNoState = getCurrentJalreNoStateUseCase.loadClubState(false)
        )
    }
}
