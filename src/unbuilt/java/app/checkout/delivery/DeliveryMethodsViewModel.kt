/*
 * Holds the delivery-methods screen state, built from the screen arguments, and turns the user's
 * choices into navigation. selectDeliveryMethod rewrites the isAvailable flags so that only the
 * chosen entry can be true, then pops back with a result. openParcelshopMap later reads that flag
 * to find the current choice. openInstorePoints works from the argument options rather than the
 * state and opens the in-store list only when the option has in-store points. The state flow is
 * handed out as the mutable flow itself, so callers can also assign its value.
 */
package app.checkout.delivery

import androidx.lifecycle.ViewModel

import app.di.modules2.CheckoutNavigator

import delivery2.DeliveryMethodViewEntity
import delivery2.DeliveryMethodsScreenState

import checkout2.DeliveryMethod
import checkout2.DeliveryMethodId
import checkout2.Instore
import checkout2.PaymentDeliveryType

import checkout.instore.InstorePointsScreen

import com.valvotra.modivoapp.android.map.model.Coordinates
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.DeliveryMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.InstorePointsScreenArgs

import kotlinx.coroutines.flow.MutableStateFlow

class DeliveryMethodsViewModel(
    private val args: DeliveryMethodsScreenArgs,
    private val moduleNavigator: CheckoutNavigator,
) : ViewModel() {

    /**
     * Built on first access, so the args are read at that point; the initial payment delivery type
     * comes from resolvePaymentDeliveryType.
     */
    private val uiStateHolder: MutableStateFlow<DeliveryMethodsScreenState> by lazy {
        MutableStateFlow(
            value = DeliveryMethodsScreenState
                .initialState(
                    deliveryOptions = args.deliveryOptions,
                    selectedDeliveryMethodId = args.selectedDeliveryMethodId,
                    pickupPoints = args.pickupPoints,
                    selectedPointsOption = args.selectedPoint,
                    paymentDeliveryType = resolvePaymentDeliveryType(args)
                )
        )
    }

    fun getUiState(): MutableStateFlow<DeliveryMethodsScreenState> {
        return uiStateHolder
    }

    fun selectDeliveryMethod(method: DeliveryMethodViewEntity) {
        val currentState: MutableStateFlow<DeliveryMethodsScreenState> = uiStateHolder
        val newState = currentState.value.let { currentState ->
            currentState.copy(
                deliveryMethods = currentState.deliveryMethods.map { deliveryMethod ->
                    when (deliveryMethod.id) {
                        method.id -> {
                            // If the state entry has a price, the chosen method stays available
                            // only when its price equals it. For example, a state price of 10 and
                            // a chosen price of 10 gives true, while 12 gives false. The entry is
                            // replaced by the passed method, not by a copy of the state's own
                            // entry.
                            if (deliveryMethod.price != null) {
                                if (deliveryMethod.price == method.price) {
                                    method.copy(isAvailable = true)
                                } else {
                                    method.copy(isAvailable = false)
                                }
                            } else {
                                // With no price in state, the chosen method is always marked
                                // available.
                                method.copy(isAvailable = true)
                            }
                        }

                        else -> deliveryMethod.copy(isAvailable = false)
                    }
                }
            )
        }
        // State is written before popping, so the flow already reflects the choice when the result
        // is delivered.
        currentState.value = newState
        moduleNavigator.popWithResult(
            navigationResult = NavigationResult(
                value = ChooseDeliveryMethodNavResult(
                    storeId = args.storeId,
                    deliveryMethodId = method.id,
                    code = method.methodCode,
                    deliveryPointId = method.pointId,
                    paymentDeliveryType = method.paymentDeliveryType
                )
            )
        )
    }

    fun openInstorePoints(method: DeliveryMethodViewEntity) {
        // Reads the options from args, not from state, and keeps only those whose id equals the
        // method's id.
        val availableDeliveryMethods = args.deliveryOptions.filter {
            it.id == method.id
        }
        // A null nearestPoints list counts as empty, and only Instore points are kept.
        val availableInstores = availableDeliveryMethods
            .flatMap { deliveryMethod: DeliveryMethod ->
                deliveryMethod.nearestPoints
                    ?: emptyList()
            }
            .filterIsInstance<Instore>()

        // With no in-store points, nothing happens and no screen opens.
        if (availableInstores.isNotEmpty()) {
            moduleNavigator.navigateTo(
                screen = InstorePointsScreen().apply {
                    this.args = InstorePointsScreenArgs(
                        deliveryMethodId = method.id,
                        instores = availableInstores,
                        deliveryMethodCode = method.methodCode,
                        selectedOption = this@DeliveryMethodsViewModel.args.selectedPoint?.option,
                        paymentDeliveryType = method.paymentDeliveryType
                    )
                }
            )
        }
    }

    fun openParcelshopMap(deliveryMethodId: DeliveryMethodId, paymentDeliveryType: PaymentDeliveryType) {
        val uiState = uiStateHolder.value
        // The first entry flagged available is the one selectDeliveryMethod left as chosen,
        // provided its price matched.
        var selectedDeliveryMethod = uiState.deliveryMethods
            .firstOrNull { it.isAvailable }
        // Takes the first entry grouped under this delivery method id for the payment type; if
        // there is none, it returns without navigating.
        val parcelShops = uiState.groupParcelShopsByDeliveryMethodId(paymentDeliveryType)?.get(deliveryMethodId)?.firstOrNull() ?: return

        // The selected method only counts when it is the same delivery method as the parcel shop
        if (selectedDeliveryMethod?.id != parcelShops.id) {
            selectedDeliveryMethod = null
        }

        moduleNavigator.openPickupPoints(
            coordinates = (selectedDeliveryMethod?.pointCoordinates ?: parcelShops.pointCoordinates)
                ?.let {
                    // Each coordinate falls back separately, so the two sources can mix. A
                    // selected point of (52.2, null) and a shop point of (50.0, 19.9) give (52.2,
                    // 19.9). Coordinates are built only when both values are non-null.
                    val latitude = selectedDeliveryMethod?.pointCoordinates?.latitude ?: parcelShops.pointCoordinates?.latitude
                    val longitude = selectedDeliveryMethod?.pointCoordinates?.longitude ?: parcelShops.pointCoordinates?.longitude
                    if (latitude != null && longitude != null) {
                        Coordinates(
                            latitude = latitude,
                            longitude = longitude
                        )
                    } else {
                        null
                    }
                },
            storeId = args.storeId,
            deliveryMethodName = parcelShops.deliveryMethodName,
            deliveryMethodCode = parcelShops.methodCode,
            deliveryMethodId = parcelShops.id,
            deliveryPointId = selectedDeliveryMethod?.pointId,
            paymentDeliveryType = parcelShops.paymentDeliveryType
        )
    }

    private companion object {
        fun resolvePaymentDeliveryType(args: DeliveryMethodsScreenArgs): PaymentDeliveryType? {
            // An explicit selectedPaymentDeliveryType wins. Otherwise the type of the option whose
            // id value equals the selected id's value decides: PICKUP gives INSTORE, and any other
            // type gives ONLINE.
            return args.selectedPaymentDeliveryType ?: when (args.deliveryOptions.find { it.id.value == args.selectedDeliveryMethodId?.value }?.type) {
                DeliveryMethod.Type.PICKUP -> PaymentDeliveryType.INSTORE
                // Reached when no option matches, so the type is left unknown.
                null -> null
                else -> PaymentDeliveryType.ONLINE
            }
        }

    }
}
