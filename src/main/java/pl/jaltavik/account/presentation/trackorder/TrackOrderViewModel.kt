package pl.jaltavik.account.presentation.trackorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import pl.jaltavik.base.common.core.model.WebStore
import usecase.GetWebStoreUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TrackOrderViewModel(
    savedStateHandle: SavedStateHandle,
    private val getWebStoreUseCase: GetWebStoreUseCase
) : ViewModel() {

    /**
     * Resolved once at construction; throws if the saved state does not hold the screen's
     * arguments.
     */
    private val orderId: String = savedStateHandle.toRoute<TrackOrderNavArgs>().orderId

    val trackingInfo = MutableStateFlow<WebStore?>(null)

    val trackingUrl = MutableStateFlow<String?>(null)

    /**
     * The URL depends on the fetched store, so it is built only after trackingInfo is set in the
     * same coroutine.
     */
    init {
        viewModelScope.launch {
            trackingInfo.value = getWebStoreUseCase()
            buildTrackingUrl()
        }
    }

    fun buildTrackingUrl() {
        // With order id 42 the first argument is "<store>/package-tracking?order=42", and the
        // web-view query part is appended to it.
        trackingUrl.value = "${trackingInfo.value?.websiteStoreDetails?.url}/package-tracking?order=$orderId" + "&web_view=mobile_app"
    }
}
