@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.privacysettings.presentation.onboarding

import analytics.event.GenericPrivacySettingsClosePreferences
import analytics.tracking.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsAgreementsViewModel
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsStatus
import usecase.GetDeliveryLocaleUseCase
import usecase.GetWebStoreUrlUseCase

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
    private val getWebStoreUrlUseCase: GetWebStoreUrlUseCase,
    private val getDeliveryLocaleUseCase: GetDeliveryLocaleUseCase,
    private val privacySettingsAgreementsViewModel: PrivacySettingsAgreementsViewModel
) : ViewModel() {

    /**
     * Title and subtitle stay empty until their use cases complete.
     */
    private val titleState = MutableStateFlow("")
    private val subtitleState = MutableStateFlow("")
    /**
     * Status starts as IDLE and resetAgreements returns it there.
     */
    private val statusState = MutableStateFlow(PrivacySettingsStatus.IDLE)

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
    val status: StateFlow<PrivacySettingsStatus> = statusState.asStateFlow()

    /**
     * [SharedFlow] of events of the agreements.
     */
    val events = privacySettingsAgreementsViewModel.events()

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
    override fun onCleared() {
        // ViewModel's internal clear(): called on the ViewModel type, where the compiler resolves it.
        (privacySettingsAgreementsViewModel as ViewModel).clear()
    }

    /**
     * Restore the initial list of agreements.
     */
    fun resetAgreements() {
        val infoState = privacySettingsAgreementsViewModel.infoState
        // Copying keeps every other field of the info state and swaps only the agreement list for
        // the stored m list.
        infoState.value = infoState.value.copy(agreements = privacySettingsAgreementsViewModel.initialAgreements)
        // Status is reset after the list, so observers seeing IDLE already find the restored
        // agreements.
        statusState.value = PrivacySettingsStatus.IDLE

        // The event is dispatched after the state change, so listeners observe the reset screen.
        AnalyticsTracker.track(GenericPrivacySettingsClosePreferences())
    }
}
