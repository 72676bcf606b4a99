/*
 * At construction, stores the delivery locale string in a private state, runs the discount-enabled
 * use case without keeping its result, and tracks a screen event. After that, the only exposed
 * state is the loading flag that setLoading writes.
 */
package pl.jaltavik.onboarding.presentation.shoppingdepartment

import analytics.tracking.AnalyticsTracker
import usecase.SetIxleraPushAgreementUseCase
import androidx.lifecycle.viewModelScope
import usecase.IsNotificationsDiscountEnabledUseCase
import androidx.lifecycle.ViewModel
import usecase.SetShoppingDepartmentUseCase
import usecase.GetDeliveryLocaleUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Onboarding screen for choosing shopping department.
 */
class ShoppingDepartmentViewModel(
    private val saveShoppingDepartmentUseCase: SetShoppingDepartmentUseCase,
    private val getDeliveryLocaleUseCase: GetDeliveryLocaleUseCase,
    private val setIxleraPushAgreementUseCase: SetIxleraPushAgreementUseCase,
    private val isNotificationsDiscountEnabledUseCase: IsNotificationsDiscountEnabledUseCase
) : ViewModel() {

    private val nameState = MutableStateFlow("")
    private val loadingState = MutableStateFlow(false)

    /**
     * [StateFlow] of flag indicating if loading.
     */
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        viewModelScope.launch { nameState.value = getDeliveryLocaleUseCase().toString() }
        viewModelScope.launch { isNotificationsDiscountEnabledUseCase() }

        // Tracked synchronously in init, so each new view model instance records one screen event.
        val event = ShoppingDepartmentScreenEvent()
        // With no tracker gateway set, the event is dropped silently.
        AnalyticsTracker.track(event)
    }

    /**
     * Sets loading state.
     *
     * @param loading True if loading, false otherwise.
     */
    fun setLoading(loading: Boolean) {
        // The value is set inside a launched coroutine, so loading updates when that coroutine
        // runs, and not at all once the scope is cancelled.
        viewModelScope.launch {
            loadingState.value = loading
        }
    }
}
