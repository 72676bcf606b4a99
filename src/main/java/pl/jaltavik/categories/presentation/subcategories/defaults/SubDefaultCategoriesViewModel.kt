package pl.jaltavik.categories.presentation.subcategories.defaults

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.jaltavik.categories.presentation.subcategories.SubCategoriesViewModel
import usecase.GetSubCategoriesUseCase

internal class SubDefaultCategoriesViewModel(
    savedStateHandle: SavedStateHandle,
    private val getSubCategoriesUseCase: GetSubCategoriesUseCase,
) :
    SubCategoriesViewModel(savedStateHandle) {

    init {
        // Subcategories load once per view model instance; the arguments come from
        // savedStateHandle through SubCategoriesViewModel.
        viewModelScope.launch { loadSubCategories() }
    }

    /** A failed fetch leaves the list empty (the screen opened again fetches anew). */
    private suspend fun loadSubCategories() {
        runCatching { items.value = getSubCategoriesUseCase(categoryCode) }
    }
}
