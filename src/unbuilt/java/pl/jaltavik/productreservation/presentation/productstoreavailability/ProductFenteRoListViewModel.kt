/*
 * Loads a list held as availableStores for one size and product id, and a reservationEnabled flag,
 * into private state flows. Both values are read from navigation arguments taken from the
 * SavedStateHandle through o01.v. Construction starts two separate coroutines in viewModelScope,
 * so the list and the flag load independently and may finish in either order.
 */
package pl.jaltavik.productreservation.presentation.productstoreavailability

import com.ixlera.sdk.Ia2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.OO0
import com.ixlera.sdk.SP0
import com.ixlera.sdk.WU0
import com.ixlera.sdk.bP
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fc
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.jP
import com.ixlera.sdk.o01
import com.ixlera.sdk.sz2
import com.ixlera.sdk.vr0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProductFenteRoListViewModel(
    savedStateHandle: SavedStateHandle,
    private val getProductFenteRoUseCase: WU0,
    private val checkIfUserLoggedInUseCase: jP,
    private val checkIfInstoreReservationIsEnabledUseCase: bP
) : ViewModel() {

    /**
     * Property initializers run top to bottom, so this cast must come before size and productId
     * read navArgs; a result that is not an Ia2 throws ClassCastException.
     */
    private val navArgs: Ia2 = o01.v(savedStateHandle) as Ia2
    private val size = navArgs.b
    private val productId = navArgs.c
    private val availableStores =
        MutableStateFlow<List<Any?>>(vr0.b)
    private val selectedStore =
        MutableStateFlow<Any?>(null)

    // Created but never read.
    private val booleanFlag = MutableStateFlow(false)
    private val reservationEnabled = MutableStateFlow(false)

    /**
     * Separate launches keep a slow store load from delaying the reservation flag, and the
     * reverse.
     */
    init {
        viewModelScope.launch {
            loadAvailableStores()
        }
        viewModelScope.launch {
            loadReservationState()
        }
    }

    private suspend fun loadAvailableStores() {
        o()
        getProductFenteRoUseCase.a(size, productId).also { availableStores.emit(it) }
    }

    /**
     * The logged-in result is passed into checkIfInstoreReservationIsEnabledUseCase, so the login
     * check must finish before the reservation flag can be emitted.
     */
    private suspend fun loadReservationState() {
        checkIfUserLoggedInUseCase.a().also {
            reservationEnabled.emit(checkIfInstoreReservationIsEnabledUseCase.a(it))
        }
    }

    private fun trackEvent() {
        OO0(
            availableStores.value.size,
            size,
            navArgs.d,
            productId,
            navArgs.e
        ).also { event ->
            val tracker = sz2.g
            if (tracker != null) {
                if ((event as Any) is SP0) {
                    tracker.e = tracker.d
                    tracker.d = (event as SP0).a_3
                }
                for (listener in tracker.a) {
                    try {
                        listener.f(tracker.e, tracker.d, event)
                    } catch (e: Exception) {
                        fc.a(e)
                    }
                }
            }
        }
    }
}
