/*
 * Builds the initial search screen. It loads recent searches and then fetches categories, creating
 * one item per returned section with empty results and no error. It chooses the selected chip,
 * publishes the new state and finally starts autocomplete loading in the view model's scope.
 */
package app.cms.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import labels.toLabel
import searchapi.ItemSections
import searchstate.CmsSearchItem
import searchstate.ItemComponent
import searchstate.ResultsComponent

internal class LoadScreenLambda(
    private val viewModel: SearchViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.recentlySearchedRepository.load()
        // Runs only after the recent-search load returns, because both calls are awaited in order.
        val network = viewModel.searchNetworkHolder.netw.fetchCategories()
        val state = viewModel.uiState.value
        val components = network.sections.map {
            val label = it.title.toLabel()
            CmsSearchItem(
                label = label,
                categoryId = it.categoryId,
                items = ItemComponent(emptyList(), ItemSections(it.items)),
                extra = ResultsComponent(emptyList()),
                error = null
            )
        }
        // The selected chip is the first component whose category matches the stored selection, or
        // null if none matches.
        val find = components.find { it.categoryId == viewModel.selectedCategoryId.value }
        val copy = state.copy(
            components = components,
            selectedChip = find
        )
        // If a category id repeats, associate keeps the items of the last section with that id.
        val mapOf = network.sections.associate { it.categoryId to it.items }
        val components1 = copy.components.map {
            // A category that is missing from the map gets an empty item list.
            val items = mapOf[it.categoryId] ?: emptyList()
            val sections =
                it.items.copy(sections = ItemSections(items))
            it.copy(items = sections)
        }
        viewModel.uiState.value = copy.copy(components = components1)
        // Launched separately, so invoke returns as soon as the state is published, without
        // waiting for autocomplete.
        viewModel.viewModelScope.launch {
            viewModel.loadAutocompleteCoroutine()
        }
    }
}
