package app.onboarding.countryselect

import androidx.lifecycle.viewModelScope
import app.coroutine.BaseViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.country.CountryListState
import market2.LoadCountries
import market2.MarketSelectionViewModel
import market2.SaveItem
import parcel.AppNavigator
import parcel.restart

class CountryListViewModel constructor(
    val countryListViewModel: MarketSelectionViewModel,
    val appNavigator: AppNavigator
) : BaseViewModel() {

    /**
     * The market selection's list as this screen's state (the screen's compiled form maps it
     * through [CountryListStateFactory.FACTORY]), empty until the first list arrives.
     */
    val screenStateFlow: StateFlow<OnboardingCountrySelectScreenState> = countryListViewModel.state
        .map(CountryListStateFactory.FACTORY)
        .stateIn(viewModelScope, SharingStarted.Eagerly, OnboardingCountrySelectScreenState(CountryListState()))

    /**
     * The market selection view model is cleared together with this one.
     */
    override fun onCleared() {
        countryListViewModel.viewModelScope.cancel()
    }

    fun onIntent(intent: CountryListIntent) {
        when (intent) {
            is Initialize -> {
                countryListViewModel onIntent LoadCountries
            }

            is OnCountryListItemClick -> {
                countryListViewModel onIntent SaveItem(intent.item) {
                    // Navigation restarts only when the save succeeds (the market selection runs
                    // this only then); a failed save leaves the user on this screen.
                    appNavigator.restart()
                }
            }
        }
    }
}
