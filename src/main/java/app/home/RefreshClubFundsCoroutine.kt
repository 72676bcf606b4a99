/*
 * Refreshes the club funds status and drops every failure except cancellation, which is rethrown
 * so the coroutine still stops.
 */
package app.home

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeViewModel.refreshClubFunds(forceRefresh: Boolean) {
    runCatching {
        refreshJalreNoAvailableFundsStatusUseCase.updateFundsStatus(forceRefresh)
    }.onFailure { error ->
        if (error is CancellationException) {
            throw error
        }
    }
}
