/*
 * Reads the parcel-locker search arguments from the navigation route in saved state and resolves
 * them into a delivery method type and carrier code when the view model is built. It also holds
 * the query text, which starts empty, a page size of 20, and a locker flow that starts empty and
 * can only be replaced inside this class.
 */
package pl.jaltavik.checkout.presentation.searchparcellockers

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import pl.jaltavik.base.common.core.model.deliverymethod.DeliveryMethodType
import pl.jaltavik.base.common.core.model.deliverymethod.getDeliveryMethodType
import pl.jaltavik.component.payment.domain.model.parcelloker.ParcelLocker
import usecase.SearchParcelLockerUseCase
import viewmodel.BaseViewModel

internal class SearchParcelLockerViewModel(
    private val searchParcelLockerUseCase: SearchParcelLockerUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val pageSize = 20
    val queryState = MutableStateFlow("")

    var parcelLockersFlow: Flow<List<ParcelLocker>> = emptyFlow()
        private set

    val deliveryMethodType: DeliveryMethodType
    val carrierCode: String

    init {
        val args: SearchParcelLockerNavArgs = savedStateHandle.toRoute()
        // The cast throws during construction unless the lookup returns a non-null
        // DeliveryMethodType.
        deliveryMethodType = getDeliveryMethodType(args.deliveryMethod, args.carrierCode) as DeliveryMethodType
        carrierCode = args.carrierCode
    }
}
