/*
 * Reads the order number and store name once, at construction, from the typed navigation route
 * stored in the saved state, so both stay fixed afterwards.
 */
package pl.jaltavik.productreservation.presentation.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

class ProductReservationSummaryViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val orderNumber: String
    val storeName: String

    init {
        val navArgs = savedStateHandle.toRoute<ProductReservationSummaryNavArgs>()
        orderNumber = navArgs.orderNumber
        storeName = navArgs.storeName
    }
}
