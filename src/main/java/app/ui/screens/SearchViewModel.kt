/*
 * Holds the search screen's state and loading flag as flows, and turns each SearchIntent into a
 * state change or a navigation. Init clears any earlier error and runs loadSearchMenuCoroutine
 * through launchWithLoading, which fills tabs and the selected tab. The tab and category intents
 * change only selectedTab, and SearchClicked reads selectedTab to build the search destination.
 */
package app.ui.screens

import app.coroutine.BaseViewModel
import app.di.modules.CmsViewModelsProvider
import app.markets.DefaultClientCategoryRepository
import app.di14.BrandsModuleNavigator
import app.screenstate.SearchScreenState
import app.search.SearchDestination
import app.searchmenu.SearchMenuNetworkHolder
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R

class SearchViewModel(
    val cmsViewModelsProvider: CmsViewModelsProvider,
    val moduleNavigator: BrandsModuleNavigator,
    val getSearchMenuUseCase: SearchMenuNetworkHolder,
    val defaultClientCategoryRepository: DefaultClientCategoryRepository
) : BaseViewModel() {
    val state = MutableStateFlow(
        value = SearchScreenState(
            title = Label.fromResource(
                R.string.search_screen_topbar_title
            ),
            selectedTab = null,
            tabs = emptyList(),
            error = null
        )
    )
    val isLoading = MutableStateFlow(
        value = false
    )
    /**
     * Ignores every error that CMS components report.
     */
    val errorHandler = EmptyErrorHandler()
    fun handleIntent(
        intent: SearchIntent
    ) {
        when (intent) {
            // Clearing the error first is needed because the screen shows an error ahead of the
            // loading view, so a retry would otherwise keep showing the old error.
            SearchIntent.Init -> {
                this.state.value = this.state.value.copy(
                    error = null
                )
                this.launchWithLoading(
                    { loadSearchMenuCoroutine() },
                    { error -> this.state.value = this.state.value.copy(error = error) },
                    this.isLoading
                )
            }

            is SearchIntent.SelectTab -> {
                this.state.value = this.state.value.copy(
                    selectedTab = intent.tab
                )
            }

            SearchIntent.SearchClicked -> {
                // With no selected tab, the search opens with a null category id.
                this.moduleNavigator.navigateTo(
                    SearchDestination.newInstance(
                        newArgs = SearchScreenArgs.Empty(this.state.value.selectedTab?.categoryId)
                    )
                )
            }

            is SearchIntent.SelectCategory -> {
                val selectedTab = this.state.value.tabs.firstOrNull {
                    it.categoryId == intent.categoryId
                }
                // An unknown category id is ignored and the current selection stays.
                if (selectedTab != null) {
                    this.state.value = this.state.value.copy(
                        selectedTab = selectedTab
                    )
                }
            }
        }
    }

    /**
     * Releases the provider's scopes once the view model is cleared.
     */
    override fun onCleared() {
        cmsViewModelsProvider.clearScopes()
    }
}
