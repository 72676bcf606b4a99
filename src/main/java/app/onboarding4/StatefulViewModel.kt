/*
 * Holds onboarding screen state in a MutableStateFlow and turns onboarding intents into data
 * loads, a selector toggle, or navigation to the country list. Load and Refresh both lead to
 * loadData unless a subclass overrides onRefresh. loadData launches collectSelectedMarket in
 * viewModelScope.
 */
package app.onboarding4

import androidx.lifecycle.viewModelScope
import analytics.tracking.AnalyticsTracker
import analytics.event.GenericOnboardingChooseCountryEvent
import app.core2.AppActivityNavigator
import app.coroutine.BaseViewModel
import app.markets.SelectedMarketRepository
import app.onboarding.countryselect.CountryListScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class StatefulViewModel internal constructor(
    initialScreenState: OnboardingScreenState,
    val moduleNavigator: AppActivityNavigator,
    val selectedMarketRepository: SelectedMarketRepository,
) : BaseViewModel() {

    val screenState = MutableStateFlow(initialScreenState)

    open fun onRefresh() {
        loadData()
    }

    fun handleIntent(intent: OnboardingBase) {
        when (intent) {
            Load -> loadData()
            Refresh -> onRefresh()
            // Replaces only the selector transition (the state's initialTransitionState), keeping the
            // rest of the current state through copy.
            Toggle -> screenState.value = screenState.value.copy(initialTransitionState = expandedState)
            OpenCountries -> {
                // The analytics event is sent before navigating, so it is recorded even if
                // navigation does nothing.
                AnalyticsTracker.track(GenericOnboardingChooseCountryEvent())
                moduleNavigator.navigateTo(CountryListScreen())
            }
        }
    }

    /**
     * Each call launches a separate coroutine in viewModelScope, which ends when the view model is
     * cleared.
     */
    fun loadData() {
        viewModelScope.launch { collectSelectedMarket() }
    }
}
