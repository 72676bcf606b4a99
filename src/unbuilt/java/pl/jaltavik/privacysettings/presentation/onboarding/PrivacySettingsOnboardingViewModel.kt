package pl.jaltavik.privacysettings.presentation.onboarding

import com.ixlera.sdk.A52
import com.ixlera.sdk.B52
import com.ixlera.sdk.CP0
import com.ixlera.sdk.SP0
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fc
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.mX0
import com.ixlera.sdk.oc
import com.ixlera.sdk.sz2
import com.ixlera.sdk.yS0

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Onboarding screen for collecting privacy settings.
 *
 * @param getWebStoreUrlUseCase Use case for getting web store URL.
 */
class PrivacySettingsOnboardingViewModel(
    private val getWebStoreUrlUseCase: mX0,
    private val getDeliveryLocaleUseCase: yS0,
    private val privacySettingsAgreementsViewModel: A52
) : ViewModel() {

    /**
     * Title and subtitle stay empty until their use cases complete.
     */
    private val titleState = MutableStateFlow("")
    private val subtitleState = MutableStateFlow("")
    /**
     * Status starts as IDLE and resetAgreements returns it there.
     */
    private val statusState = MutableStateFlow(B52.IDLE)

    /**
     * [StateFlow] of screen title.
     */
    val title: StateFlow<String> = titleState.asStateFlow()

    /**
     * [StateFlow] of screen subtitle.
     */
    val subtitle: StateFlow<String> = subtitleState.asStateFlow()

    /**
     * [StateFlow] of current UI status of the screen.
     */
    val status: StateFlow<B52> = statusState.asStateFlow()

    /**
     * [SharedFlow] of events of the agreements.
     */
    val events = privacySettingsAgreementsViewModel.r()

    /**
     * Each string is filled independently; whichever lookup finishes first shows first.
     */
    init {
        viewModelScope.launch { titleState.value = getWebStoreUrlUseCase().toString() }
        viewModelScope.launch { subtitleState.value = getDeliveryLocaleUseCase().toString() }
    }

    /**
     * Delegates cleanup to the shared agreements view model, which outlives neither screen.
     */
    override fun d() {
        privacySettingsAgreementsViewModel.c()
    }

    /**
     * Restore the initial list of agreements.
     */
    fun resetAgreements() {
        // The agreements view model is captured once so state and stored list come from the same
        // instance.
        val agreementsViewModel = privacySettingsAgreementsViewModel
        val infoState = agreementsViewModel.o
        // Copying keeps every other field of the info state and swaps only the agreement list for
        // the stored m list.
        infoState.value = infoState.value.copy(agreements = agreementsViewModel.m)
        // Status is reset after the list, so observers seeing IDLE already find the restored
        // agreements.
        statusState.value = B52.IDLE

        // The event is dispatched after the state change, so listeners observe the reset screen.
        val event = CP0()
        // Dispatch the event to the registered listeners.
        val tracker = sz2.g
        // Nothing is reported when no tracker is set.
        if (tracker != null) {
            if ((event as Any) is SP0) {
                tracker.e = tracker.d
                tracker.d = (event as Any as SP0).a_3
            }
            @Suppress("UNCHECKED_CAST")
            for (listener in tracker.a as List<oc>) {
                // A throwing listener is reported through fc.a without stopping delivery to later
                // listeners.
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    fc.a(e)
                }
            }
        }
    }
}
