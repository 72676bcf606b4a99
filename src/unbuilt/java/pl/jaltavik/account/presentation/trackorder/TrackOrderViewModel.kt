package pl.jaltavik.account.presentation.trackorder

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.Mb3
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.o01
import com.ixlera.sdk.rX0
import com.ixlera.sdk.rY2
import com.ixlera.sdk.sh
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TrackOrderViewModel(
    savedStateHandle: SavedStateHandle,
    private val getWebStoreUseCase: rX0
) : ViewModel() {

    /**
     * Resolved once at construction; the cast throws ClassCastException if the saved state holds
     * another route type.
     */
    private val orderId: String = (o01.v(savedStateHandle) as rY2).b

    val trackingInfo = MutableStateFlow<Mb3?>(null)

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
        // web-view query part is passed separately.
        trackingUrl.value = sh.p("${trackingInfo.value?.b?.c}/package-tracking?order=$orderId", "&web_view=mobile_app")
    }
}
