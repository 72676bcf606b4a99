/*
 * Fetches jalreNoState with forceRefresh false and stores it in uiState through an atomic update.
 */
package checkout.action

import kotlinx.coroutines.flow.update

internal suspend fun CheckoutSummaryViewModel.updateCheckoutState() {
        uiState.update { it.copy(jalreNoState = getCurrentJalreNoStateUseCase(forceRefresh = false)) }
    }
