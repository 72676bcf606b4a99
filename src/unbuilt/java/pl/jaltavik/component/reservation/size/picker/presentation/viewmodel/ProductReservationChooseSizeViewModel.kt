package pl.jaltavik.component.reservation.size.picker.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlera.sdk.wI2

/**
 * Each instance keeps its own chooseSizeState.
 */
class ProductReservationChooseSizeViewModel : ViewModel() {
    val chooseSizeState = wI2()
}
