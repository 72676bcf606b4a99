/*
 * Feeds two read-only state flows from use cases started at construction: enabled gets the
 * discount-enabled flag, and text gets the delivery locale as a string. Until each coroutine
 * finishes, collectors see the defaults false and an empty string.
 */
package pl.jaltavik.onboarding.presentation.pushnotifications

import usecase.SetIxleraPushAgreementUseCase
import androidx.lifecycle.viewModelScope
import usecase.IsNotificationsDiscountEnabledUseCase
import androidx.lifecycle.ViewModel
import usecase.GetDeliveryLocaleUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Onboarding screen for push notification agreements.
 */
class PushNotificationsViewModel(
    private val setIxleraPushAgreementUseCase: SetIxleraPushAgreementUseCase,
    private val getDeliveryLocaleUseCase: GetDeliveryLocaleUseCase,
    private val isNotificationsDiscountEnabledUseCase: IsNotificationsDiscountEnabledUseCase
) : ViewModel() {

    private val inputText: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * With no replay or buffer, a value emitted when nobody collects is dropped, and emit suspends
     * until current collectors take it.
     */
    val eventFlow = MutableSharedFlow<PushNotificationsEvent>()
    val actionFlow = MutableSharedFlow<PushNotificationsAction>()

    private val enabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * [StateFlow] of the enabled flag.
     */
    val enabled: StateFlow<Boolean> = enabledState.asStateFlow()

    /**
     * [StateFlow] of the screen text.
     */
    val text: StateFlow<String> = inputText.asStateFlow()

    init {
        // The two launches are independent, so the flag and the text may arrive in either order.
        viewModelScope.launch { enabledState.value = isNotificationsDiscountEnabledUseCase() }
        viewModelScope.launch { inputText.value = getDeliveryLocaleUseCase().toString() }
    }
}
