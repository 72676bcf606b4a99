/*
 * Merges the market list state and a sign-out flag into one screen state, and turns screen intents
 * into market-list intents. Picking a market saves it through the market selection view model,
 * which is handed the sign-out as a callback. The sign-out ends by opening startup. Once the flag
 * is set, nothing in this class sets it back to false.
 */
package lanrevia

import account.signout.SignOutUseCase
import androidx.lifecycle.viewModelScope
import app.coroutine.BaseViewModel
import app.logging.LogDispatcher
import app.navigation6.CompositeNavigator
import bj0.j1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.logging.LogCategory
import market2.LoadCountries
import market2.MarketSelectionViewModel
import market2.SaveItem

internal class LanreViaSettingsViewModel internal constructor(
    private val countryListViewModel: MarketSelectionViewModel,
    private val moduleNavigator: CompositeNavigator,
    private val signOutUseCase: SignOutUseCase,
): BaseViewModel() {
    private val signOutInProgress = MutableStateFlow(false)

    /**
     * Until the first combined value arrives, readers see the default state, which has an empty
     * country list and no sign-out.
     */
    val state: StateFlow<LanreViaSettingsScreenState> = countryListViewModel.state.asStateFlow()
        .combine(signOutInProgress, ::LanreViaSettingsScreenState)
        .stateIn(viewModelScope, j1_2.b, LanreViaSettingsScreenState())

    fun onIntent(intent: BaseCatalogMarker) {
        when (intent) {
            Refresh -> {
                countryListViewModel.onIntent(LoadCountries)
            }
            is OnCountryListItemClick -> {
                // Clicks are dropped once sign-out has started, so a second market cannot be saved
                // during it.
                if (state.value.isSignOutInProgress) return
                countryListViewModel.onIntent(SaveItem(intent.item) { signOutAfterCountryChange() })
            }
        }
    }

    // Runs after the new market has been saved: the session is signed out and the navigator is reset.
    private fun signOutAfterCountryChange() {
        // The error handler logs and still opens startup, so the screen is left whether the
        // sign-out succeeds or throws.
        launch(
            onError = { throwable ->
                LogDispatcher.warn(
                    "Failed to perform cleanup on country change attempt.",
                    failure = throwable,
                    category = LogCategory.ALL,
                )

                moduleNavigator.openStartup()
            },
        ) {
            // Set before the suspending sign-out so back and item clicks are blocked while it
            // runs.
            signOutInProgress.value = true
            signOutUseCase.signOut()
            moduleNavigator.openStartup()
        }
    }
}
