/*
 * Turns screen intents into state changes. Load fills the state from the repositories inside
 * launchCatching. A selection updates the chosen id at once and then saves it in a separate
 * coroutine. The load and save bodies are extension functions, which is why the repositories,
 * navigator and mutable state are internal.
 */
package account.clientcategory

import androidx.lifecycle.viewModelScope
import app.coroutine.BaseViewModel
import category.ClientCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation6.CompositeNavigator
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository

class AccountClientCategorySettingsViewModel(
    internal val moduleNavigator: CompositeNavigator,
    internal val selectedMarketRepository: SelectedMarketRepository,
    internal val defaultClientCategoryRepository: DefaultClientCategoryRepository
) : BaseViewModel() {

    /**
     * Internal so the load and save extensions can write it, while screens only see the read-only
     * state below.
     */
    internal val mutableState = MutableStateFlow(AccountClientCategorySettingsScreenState())

    val state: StateFlow<AccountClientCategorySettingsScreenState>
        get() = mutableState.asStateFlow()

    fun handleIntent(intent: ClientCategoryIntent) {
        when (intent) {
            ClientCategoryIntent.Load -> launchCatching(
                block = { loadSelectedCategoryCoroutine() },
                onError = {},
            )
            is OnCategorySelected -> {
                // The id is set before the save is launched, so the selection shows without
                // waiting for the repository, analytics or navigation.
                mutableState.value = mutableState.value.copy(selectedCategoryId = intent.category.id)
                saveSelectedCategory(intent.category)
            }
        }
    }

    private fun saveSelectedCategory(category: ClientCategory) {
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            saveSelectedCategoryCoroutine(category)
        }
    }
}
