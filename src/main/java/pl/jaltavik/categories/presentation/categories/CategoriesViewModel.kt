package pl.jaltavik.categories.presentation.categories

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import domain.ManufacturerFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.GetCategoriesUseCase
import usecase.GetManufacturersUseCase

internal class CategoriesViewModel(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getManufacturersUseCase: GetManufacturersUseCase
) : ViewModel() {

    private val categoriesState = MutableStateFlow(emptyList<ManufacturerFilter>())

    init {
        // Categories load once, when the view model is created; the launched job runs on the scope
        // of viewModelScope.
        viewModelScope.launch { loadCategories() }
    }

    /** A failed fetch leaves the list empty (the screen opened again fetches anew). */
    private suspend fun loadCategories() {
        runCatching { categoriesState.value = getCategoriesUseCase() }
    }
}
