package pl.jaltavik.categories.presentation.subcategories.manufacturers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import domain.ManufacturerFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.categories.presentation.subcategories.SubCategoriesViewModel
import usecase.GetManufacturersUseCase

internal class SubManufacturersCategoriesViewModel(
    savedStateHandle: SavedStateHandle,
    private val getManufacturersUseCase: GetManufacturersUseCase,
) :
    SubCategoriesViewModel(savedStateHandle) {

    val queryState = MutableStateFlow("")
    val filteredManufacturersState = MutableStateFlow(emptyList<ManufacturerFilter>())
    val manufacturerState = MutableStateFlow(ManufacturerFilter())

    init {
        viewModelScope.launch { loadManufacturers() }
    }

    /** A failed fetch leaves the list empty (the screen opened again fetches anew). */
    private suspend fun loadManufacturers() {
        runCatching { items.value = getManufacturersUseCase().children }
        filterManufacturers(queryState.value)
    }

    fun filterManufacturers(query: String) {
        // The query is stored first because the filter below reads queryState rather than the
        // parameter.
        queryState.value = query
        // Matching is a case-insensitive substring test on the label: query "nik" keeps "Nike". An empty
        // query restores the full items list.
        if (queryState.value.isNotEmpty()) {
            filteredManufacturersState.value =
                items.value.filter { it.label.contains(queryState.value, ignoreCase = true) }
        } else {
            filteredManufacturersState.value = items.value
        }
    }
}
