package pl.jaltavik.checkout.presentation.storepickupplaces

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.GetStorePickupPlacesUseCase

/**
 * The `StorePickupPlacesViewModel` is responsible for managing the state of store pickup places ([placesState]).
 *
 * It communicates with the store pickup places use case to fetch the list of store pickup places and manage their display states.
 */
internal class StorePickupPlacesViewModel(
    savedStateHandle: SavedStateHandle,
    private val getStorePickupPlacesUseCase: GetStorePickupPlacesUseCase,
) : ViewModel() {

    /**
     * Starts empty, so observers get an empty list until the initial load fills it.
     */
    val placesState: MutableStateFlow<List<BasePickupPlaceUiState>> = MutableStateFlow(emptyList())
    /**
     * When no chosen place was saved under "chosenStorePickupPlace", the value is an empty string
     * rather than null.
     */
    val chosenPlace: String = savedStateHandle.get<String>("chosenStorePickupPlace") ?: ""

    init {
        viewModelScope.launch {
            loadStorePickupPlaces()
        }
    }

    private suspend fun loadStorePickupPlaces() {
        placesState.value = getStorePickupPlacesUseCase().map { place ->
            BasePickupPlaceUiState(place, isChosen = place.id == chosenPlace)
        }
    }
}
