/*
 * Fetches autocomplete sections for one category slot and writes them into that slot's results
 * component. It then records the query for that index in pendingQueries.
 */
package app.cms.ui

import searchstate.CmsSearchItem

internal class LoadComponentLambda(
    private val viewModel: SearchViewModel,
    private val loading: CmsSearchItem,
    private val query: String,
    private val index: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val complete =
            viewModel.searchAutocompleteUseCase(
                categoryId = loading.categoryId,
                query = query
            )
        // The state is read after the suspending lookup, so the update keeps any changes made
        // while the request ran. index must be within the components list.
        val state = viewModel.uiState.value
        val component = state.components[index]
        val copy = component.copy(extra = component.extra.copy(items = complete.sections))
        viewModel.replaceItem(index, copy)
        viewModel.pendingQueries[index] = query
    }
}
