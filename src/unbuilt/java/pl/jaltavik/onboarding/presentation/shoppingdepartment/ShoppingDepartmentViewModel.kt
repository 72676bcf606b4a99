package pl.jaltavik.onboarding.presentation.shoppingdepartment

import com.ixlera.sdk.SP0
import com.ixlera.sdk.SW0
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fc
import com.ixlera.sdk.fc1
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.gP0
import com.ixlera.sdk.oc
import com.ixlera.sdk.sz2
import com.ixlera.sdk.ts2
import com.ixlera.sdk.xS0

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Onboarding screen for choosing shopping department.
 */
class ShoppingDepartmentViewModel(
    private val saveShoppingDepartmentUseCase: ts2,
    private val getDeliveryLocaleUseCase: xS0,
    private val setIxleraPushAgreementUseCase: SW0,
    private val isNotificationsDiscountEnabledUseCase: fc1
) : ViewModel() {

    /**
     * Written only by the locale lookup below and never exposed.
     */
    private val nameState = MutableStateFlow("")
    private val loadingState = MutableStateFlow(false)

    /**
     * [StateFlow] of flag indicating if loading.
     */
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        viewModelScope.launch { nameState.value = getDeliveryLocaleUseCase().toString() }
        // The result is discarded; only the call itself takes effect here.
        viewModelScope.launch { isNotificationsDiscountEnabledUseCase() }

        // Tracking runs synchronously on construction, after both coroutines are launched but not
        // necessarily finished.
        val event = gP0()
        // Dispatch the event to the registered listeners.
        val tracker = sz2.g
        // With no tracker set, the event is dropped silently.
        if (tracker != null) {
            // Only SP0 events move the tracker's current value into e and store the new one in d.
            if ((event as Any) is SP0) {
                tracker.e = tracker.d
                tracker.d = (event as Any as SP0).a_3
            }
            @Suppress("UNCHECKED_CAST")
            for (listener in tracker.a as List<oc>) {
                // Each listener is isolated, so one exception is passed to fc.a and the rest still
                // receive the event.
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    fc.a(e)
                }
            }
        }
    }

    /**
     * Sets loading state.
     *
     * @param loading True if loading, false otherwise.
     */
    fun setLoading(loading: Boolean) {
        // Launched rather than set directly, so the new value lands after the caller returns.
        viewModelScope.launch {
            loadingState.value = loading
        }
    }
}
