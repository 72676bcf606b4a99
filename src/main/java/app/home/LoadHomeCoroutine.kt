/*
 * Loads the visible home categories under a performance trace and hands them to the CMS view model
 * on success. On failure it picks how to show the error from the flags set by the intent that
 * started the load: a full-screen error for the first load, a snackbar for a pull refresh. Both
 * flags are cleared either way.
 */
package app.home

import analytics.event.GenericHomeViewEvent
import app.home.HomeLoadingEvents.homeLoadingEvent as HOME
import app.ui.apperror.toAppErrorViewEntity
import bravolor.toErrorSnackbarState
import errors.toAppError
import app.lazy2.Failure
import app.lazy2.Success
import analytics.tracking.AnalyticsTracker

internal suspend fun HomeViewModel.loadHome(forceRefresh: Boolean) {
    // The trace covers only the loading call, not the state handling below.
    val result = try {
        performanceService.start(performanceTrace = HOME)
        getHomeUseCase.loadVisibleCategories(bustCache = forceRefresh)
    } finally {
        performanceService.stop(performanceTrace = HOME)
    }
    when (result) {
        is Success -> {
            val cms = result.data
            cmsViewModel.onDataLoaded(cms)

            state.value = state.value.copy(isLoading = false, isRefreshing = false)

            AnalyticsTracker.track(event = GenericHomeViewEvent())
        }
        is Failure -> {
            val appError = result.error.toAppError()

            val currentState = state.value
            val errorViewEntity = appError.toAppErrorViewEntity()
            val snackbarEntity = toErrorSnackbarState(appError)
            // For example, after LoadScreen (isLoading true, isRefreshing false) a failure sets
            // errorState and no snackbar; after RefreshAll on a loaded screen it is the other way
            // round.
            state.value = currentState.copy(
                errorState = if (currentState.isLoading) errorViewEntity else null,
                snackbarState = if (currentState.isRefreshing) snackbarEntity else null,
                isLoading = false,
                isRefreshing = false
            )
        }
    }
}
