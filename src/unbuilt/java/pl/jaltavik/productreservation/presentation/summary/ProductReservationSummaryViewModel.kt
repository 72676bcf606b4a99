package pl.jaltavik.productreservation.presentation.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.m92
import com.ixlera.sdk.o01

class ProductReservationSummaryViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val orderNumber: String
    val storeName: String

    init {
        // Both values are read once at creation and never change afterwards.
        val navArgs = o01.v(savedStateHandle) as m92
        orderNumber = navArgs.c
        storeName = navArgs.b
    }
}
