package app.onboarding.countryselect

import app.coroutine.BaseViewModel
import market2.Load
import market2.MarketSelectionViewModel
import market2.SaveItem
import parcel.AppNavigator

class CountryListViewModel constructor(
    val countryListViewModel: MarketSelectionViewModel,
    val appNavigator: AppNavigator
) : BaseViewModel<OnboardingCountrySelectScreenState, CountryListIntent>() {

    /**
     * The market selection view model is cleared together with this one.
     */
    override fun onCleared() {
        countryListViewModel.clear()
    }

    fun onIntent(intent: CountryListIntent) {
        when (intent) {
            is Initialize -> {
                countryListViewModel onIntent Load
            }

            is OnCountryListItemClick -> {
                countryListViewModel onIntent SaveItem(intent.item) {
                    // Navigation restarts only when the save reports null; any other result leaves
                    // the user on this screen.
                    if(it == null){
                        appNavigator.restart()
                    }
                }
            }
        }
    }
}
