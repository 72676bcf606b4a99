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

    private suspend fun loadSubCategories() {
        items.value = getSubCategoriesUseCase(categoryCode)
    }
}
