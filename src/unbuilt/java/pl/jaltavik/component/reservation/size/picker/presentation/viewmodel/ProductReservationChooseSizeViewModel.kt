package pl.jaltavik.component.reservation.size.picker.presentation.viewmodel

import com.ixlera.sdk.fw
import com.ixlera.sdk.wI2

/**
 * Each instance keeps its own chooseSizeState.
 */
class ProductReservationChooseSizeViewModel : fw() {
    val chooseSizeState = wI2()
}
