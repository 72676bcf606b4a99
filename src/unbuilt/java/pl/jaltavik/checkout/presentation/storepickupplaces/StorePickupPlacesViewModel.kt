package pl.jaltavik.checkout.presentation.storepickupplaces

import com.ixlera.sdk.Js2
import com.ixlera.sdk.ey1
import com.ixlera.sdk.fw
import com.ixlera.sdk.nW0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The `StorePickupPlacesViewModel` is responsible for managing the state of store pickup places ([placesState]).
 *
 * It communicates with the store pickup places use case to fetch the list of store pickup places and manage their display states.
 */
internal class StorePickupPlacesViewModel(
    savedStateHandle: Js2,
    private val getStorePickupPlacesUseCase: nW0,
) : fw() {

    /**
     * Starts empty, so observers get an empty list until the initial load fills it.
     */
    val placesState: MutableStateFlow<List<BasePickupPlaceUiState>> = MutableStateFlow(emptyList())
    /**
     * When no chosen place was saved under "chosenStorePickupPlace", the value is an empty string
     * rather than null.
     */
    val chosenPlace: String = savedStateHandle.b<String>("chosenStorePickupPlace") ?: ""

    init {
        ey1.w0(this).launch {
            loadStorePickupPlaces()
        }
    }
}
