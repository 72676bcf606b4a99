package pl.jaltavik.checkout.presentation.searchparcellockers

import com.ixlera.sdk.ArgsParser
import com.ixlera.sdk.BaseViewModel
import com.ixlera.sdk.ParcelLocker
import com.ixlera.sdk.ParcelLockerArgs
import com.ixlera.sdk.SavedStateHandle
import com.ixlera.sdk.SearchParcelLockerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import pl.jaltavik.base.common.core.model.deliverymethod.DeliveryMethodType
import pl.jaltavik.base.common.core.model.deliverymethod.getDeliveryMethodType

internal class SearchParcelLockerViewModel(
    private val searchParcelLockerUseCase: SearchParcelLockerUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val pageSize = 20
    val queryState = MutableStateFlow("")

    /**
     * Stays an empty flow until replaced inside this class; collectors receive no items before
     * then.
     */
    var parcelLockersFlow: Flow<List<ParcelLocker>> = emptyFlow()
        private set

    val deliveryMethodType: DeliveryMethodType
    val carrierCode: String

    init {
        val args: ParcelLockerArgs = ArgsParser.parse(savedStateHandle)
        // Delivery method and carrier code come from navigation arguments; the cast throws if the
        // resolved type is not a DeliveryMethodType.
        deliveryMethodType = args.deliveryMethod.getDeliveryMethodType(args.carrierCode) as DeliveryMethodType
        carrierCode = args.carrierCode
    }
}
