/*
 * Backs a parcel locker map: construction reads the arguments from savedStateHandle, gets a
 * delivery method type from their c and b values, and blocks until the web store start position is
 * loaded. Camera positions, loading, list visibility, selection and map style each live in their
 * own field or state flow. The companion updates the camera from a location only when its b value
 * is below 200.
 */
package pl.jaltavik.checkout.presentation.parcellockers

import com.ixlera.sdk.DB
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.Rw1
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.kX0
import com.ixlera.sdk.nW1
import com.ixlera.sdk.o01
import com.ixlera.sdk.os1
import com.ixlera.sdk.ps1
import com.ixlera.sdk.wk1
import com.ixlera.sdk.yU0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import pl.jaltavik.base.common.core.model.deliverymethod.DeliveryMethodType
import pl.jaltavik.base.common.core.model.deliverymethod.getDeliveryMethodType

class ParcelLockersViewModel(
    private val getParcelLockersUseCase: yU0,
    locationManager: ps1,
    getWebStoreStartPositionUseCase: kX0,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var startCameraPosition: Rw1? = null
    private var currentCameraPosition: Rw1? = null
    private val locationManager: os1 = locationManager
    private val parcelLockersState = MutableStateFlow(emptyList<Any>())
    private val webStoreStartPositionState =
        MutableStateFlow(runBlocking { getWebStoreStartPositionUseCase.execute().single() })

    /**
     * The cast throws if the returned value is not an nW1, so construction fails on unexpected
     * arguments.
     */
    private val arguments = o01.v(savedStateHandle) as nW1
    private val deliveryMethodType =
        getDeliveryMethodType(arguments.c, arguments.b) as DeliveryMethodType
    private val deliveryMethodValue = arguments.b

    private val isLoadingState = MutableStateFlow(false)
    private val selectedLockerState = MutableStateFlow(null)
    private val isListVisibleState = MutableStateFlow(true)
    private val cameraState = MutableStateFlow<Rw1?>(null)
    private val selectedParcelLockerState = MutableStateFlow<Any?>(null)
    val mapStyleState = MutableStateFlow(DB.a)
    /**
     * mapStyle points to the same flow object as mapStyleState, so an update through either one is
     * seen by both.
     */
    val mapStyle = mapStyleState

    companion object {
        val LOCATION_PERMISSIONS = listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )

        private fun updateCameraFromLocation(
            viewModel: ParcelLockersViewModel,
            location: wk1
        ) {
            // A b value of 150f moves the camera to zoom 14 at location a, and a b value of 250f
            // leaves the camera unchanged.
            if (location.b < 200f) {
                // If currentCameraPosition is still null, the safe call skips copy and cameraState
                // is set to null.
                viewModel.currentCameraPosition = viewModel.currentCameraPosition?.copy(
                    zoom = 14f,
                    location = location.a
                )
                viewModel.cameraState.value = viewModel.currentCameraPosition
            }
        }
    }
}
