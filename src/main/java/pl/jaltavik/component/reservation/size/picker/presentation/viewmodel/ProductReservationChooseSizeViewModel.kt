/*
 * Gives the size picker one ChooseSizeState that lasts as long as the view model.
 */
package pl.jaltavik.component.reservation.size.picker.presentation.viewmodel

import androidx.lifecycle.ViewModel

class ProductReservationChooseSizeViewModel : ViewModel() {
    val chooseSizeState = ChooseSizeState()
}
