package pl.jaltavik.categories.presentation.subcategories.manufacturers

import com.ixlera.sdk.DM
import com.ixlera.sdk.EN2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.XT0
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SubManufacturersCategoriesViewModel(
    savedStateHandle: SavedStateHandle,
    private val getManufacturersUseCase: XT0,
) :
    EN2(savedStateHandle) {

    val queryState = MutableStateFlow("")
    val filteredManufacturersState = MutableStateFlow(emptyList<DM>())
    val manufacturerState = MutableStateFlow(DM())

    init {
        viewModelScope.launch { loadManufacturers() }
    }

    fun filterManufacturers(query: String) {
        // The query is stored first because the filter below reads queryState rather than the
        // parameter.
        queryState.value = query
        // Matching is a case-insensitive substring test on d: query "nik" keeps "Nike". An empty
        // query restores the full k list.
        if (queryState.value.isNotEmpty()) {
            filteredManufacturersState.value =
                k.value.filter { it.d.contains(queryState.value, ignoreCase = true) }
        } else {
            filteredManufacturersState.value = k.value
        }
    }
}
