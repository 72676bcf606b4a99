/*
 * Holds the state of a product reservation screen. On creation it loads the product named by the
 * route arguments into product. placeReservation then sends the user's data, the product id and
 * the route ids to the reservation repository. A successful call stores the returned order number
 * and sends tracking events built from product.value through track, which passes each event to the
 * listeners of the tracker in sz2.g. A sold-out failure sets reservationStatus, and other failures
 * go to h. placeReservation reads product.value, so calling it before the load finishes sends the
 * fields of the empty f92() placeholder.
 */
package pl.jaltavik.productreservation.presentation.reservation

import com.ixlera.sdk.IP0
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.Oz
import com.ixlera.sdk.PP0
import com.ixlera.sdk.RO0
import com.ixlera.sdk.SO0
import com.ixlera.sdk.SP0
import com.ixlera.sdk.XU0
import com.ixlera.sdk.Xb
import com.ixlera.sdk.Y12
import com.ixlera.sdk.YO0
import com.ixlera.sdk.ZO0
import com.ixlera.sdk.e53
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.f92
import com.ixlera.sdk.fc
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.i92
import com.ixlera.sdk.k92
import com.ixlera.sdk.o01
import com.ixlera.sdk.sh
import com.ixlera.sdk.sz2

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.data.repository.ReservationRepository
import unnamed.SoldOutException

class ProductReservationViewModel(
    savedStateHandle: SavedStateHandle,
    val userDataViewModel: e53,
    val getProductUseCase: XU0,
    val placeReservationUseCase: Y12
) : ViewModel() {

    /**
     * Read once at construction: field c both loads the product and is sent with the reservation,
     * d goes to the reservation and to tracking, and f becomes store.
     */
    val navArgs = o01.v(savedStateHandle) as k92
    /**
     * Stays empty until a reservation returns; trackReservation skips purchase tracking and the
     * status update while it is empty.
     */
    var orderNumber = ""

    val uiState = MutableStateFlow<Oz>(Oz.a)

    val store = navArgs.f
    /**
     * Starts as an empty f92() because the load in init runs asynchronously and tracking may read
     * product.value before it completes.
     */
    val product = MutableStateFlow(f92())
    /**
     * Stays null until a non-empty order number gives ReservationPlaced or a SoldOutException
     * gives ProductSoldOut; other failures leave it unchanged.
     */
    val reservationStatus = MutableStateFlow<i92?>(null)

    val loading = MutableStateFlow(false)

    /**
     * Emits true while either loading or userDataViewModel.n is true; combine emits nothing until
     * both flows have produced a value.
     */
    val combinedState =
        loading.combine(userDataViewModel.n) { isLoading, isUserDataLoading -> isLoading || isUserDataLoading }

    init {
        viewModelScope.launch {
            product.value = getProductUseCase.a(navArgs.c)
        }
    }

    suspend fun placeReservation() {
        try {
            val userData = userDataViewModel.p.value
            val userName = UserName("", userData.a.b, userData.a.b)
            val userNote = userData.c.b ?: ""
            orderNumber = (placeReservationUseCase.a as ReservationRepository).placeReservation(
                product.value.a,
                navArgs.c,
                navArgs.d,
                userName,
                userNote
            )
            // Reached only if the repository call returns; an empty order number still sends one
            // successful availability event and nothing more.
            trackReservation(orderNumber)
        } catch (e: Exception) {
            // Each failure, including SoldOutException and anything thrown inside trackReservation
            // after its first event, is first recorded as an unsuccessful availability event with
            // the message, or "" if there is none.
            trackAvailability(e.message, false)
            if (e is SoldOutException) {
                reservationStatus.emit(i92.ProductSoldOut)
            } else {
                h(e, true)
            }
        }
    }

    /**
     * Reads product.value at call time, so it reports whatever product is loaded when the
     * reservation finishes.
     */
    fun trackAvailability(error: String?, isSuccess: Boolean) {
        track(
            PP0(
                navArgs.d,
                product.value.f,
                product.value.a,
                product.value.j,
                error ?: "",
                "available",
                store,
                isSuccess
            )
        )
    }

    /**
     * Order matters: the successful availability event is always sent first, and the status update
     * is set last, after all purchase events for the order.
     */
    fun trackReservation(orderNumber: String) {
        trackAvailability(null, true)
        if (orderNumber.isNotEmpty()) {
            val value = product.value
            val currency = value.l.currency
            val price = sh.d(value.l)

            val productPrice = SO0(
                value.p.a,
                value.p.b,
                value.p.c,
                value.p.d,
                value.p.e
            )

            // One entry for the reserved product; it reuses the price and currency computed above
            // and converts value.k the same way as value.l.
            val products = listOf(
                RO0(
                    value.a,
                    value.f,
                    value.e,
                    productPrice,
                    value.d,
                    value.c,
                    sh.d(value.l),
                    sh.d(value.k),
                    currency,
                    value.i ?: "",
                    1,
                    value.h,
                    null,
                    value.q,
                )
            )

            // The order number fills two fields, and the two numbers after price are fixed at 0.0.
            track(
                IP0(
                    price,
                    0.0,
                    0.0,
                    null,
                    null,
                    null,
                    orderNumber,
                    orderNumber,
                    null,
                    "storeQuickReservation",
                    "cashOnDeliveryInStore",
                    currency,
                    products
                )
            )

            track(
                when ("storeQuickReservation") {
                    "cashOnDeliveryInStore" ->
                        YO0(price, "storeQuickReservation", "cashOnDeliveryInStore", currency)
                    else -> ZO0(price, "storeQuickReservation", "cashOnDeliveryInStore", currency)
                }
            )

            reservationStatus.value = i92.ReservationPlaced
        }
    }

    // Forwards the event to every registered analytics listener, if a tracker is set up
    private fun track(event: Xb) {
        val tracker = sz2.g ?: return
        if (event is SP0) {
            // For an SP0 event the previous d moves to e before d takes event.a, so listeners
            // receive both the prior and the new value.
            tracker.e = tracker.d
            tracker.d = event.a
        }
        for (listener in tracker.a) {
            try {
                // A listener that throws is passed to fc.a, and the listeners after it still run.
                listener.f(tracker.e, tracker.d, event)
            } catch (e: Exception) {
                fc.a(e)
            }
        }
    }
}
