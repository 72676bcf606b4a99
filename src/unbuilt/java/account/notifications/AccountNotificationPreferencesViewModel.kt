/*
 * Holds the notification preferences state and handles the screen's intents. Notifications are
 * enabled through the system settings screen: pendingRequest is set before the settings intent
 * opens. On the next ReturnedFromSystemSettings, the view model reads the real permission, updates
 * state and registers the push status. When notifications are enabled, it also looks up an
 * eligible coupon and opens it. Turning notifications off only changes state until
 * ConfirmDisableNotifications launches ToggleNotificationsAction.
 * DismissDisableNotificationsDialog copies the state the same way as opening settings does.
 */
package account.notifications

import androidx.lifecycle.viewModelScope
import app.context.NotificationsChecker
import app.coroutine.BaseViewModel
import app.navigation6.CompositeNavigator
import app.ui.actions.CheckoutPaymentFlowController
import discount3.NotificationDiscountGate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dalsabex.PushStatusMapper

class AccountNotificationPreferencesViewModel(
    private val moduleNavigator: CompositeNavigator,
    val notificationsInfoProvider: NotificationsChecker,
    private val registerForPushNotificationsHandler: CheckoutPaymentFlowController,
    private val getNotificationsDiscountIfShouldBeDisplayedUseCase: NotificationDiscountGate,
) : BaseViewModel() {
    val _uiState =
        MutableStateFlow(AccountNotificationsScreenState())

    val uiState: StateFlow<AccountNotificationsScreenState>
        get() = _uiState.asStateFlow()
    /**
     * Marks that this screen sent the user to system settings, so ordinary resumes do not trigger
     * a permission re-check.
     */
    private val pendingRequest = AtomicBoolean(false)

    fun handleIntent(intent: NotificationsEvent) {
        when (intent) {
            OpenSystemNotificationSettings -> {
                _uiState.value = AccountNotificationsScreenState.copy(_uiState.value, false, false, 6)
                pendingRequest.set(true)
                val intent = moduleNavigator.notificationsSystemSettingsIntentFactory.createNotificationSettingsIntent()
                moduleNavigator.navigator.openIntent(intent)
            }

            ReturnedFromSystemSettings -> {
                // A resume without a pending request leaves the state untouched.
                if (pendingRequest.get()) {
                    pendingRequest.set(false)
                    // The actual system permission is read here, because the user may have left it
                    // unchanged in settings.
                    val pushNotificationsEnabled = notificationsInfoProvider.notificationsEnabled()
                    _uiState.value = AccountNotificationsScreenState.copy(_uiState.value, pushNotificationsEnabled, false, 5)
                    registerForPushNotificationsHandler.register(
                        PushStatusMapper(pushNotificationsEnabled, 3),
                        pushNotificationsEnabled,
                        true,
                    )
                    if (pushNotificationsEnabled) {
                        // The lookup runs in viewModelScope, so it is cancelled with the view
                        // model; a null coupon opens nothing.
                        viewModelScope.launch {
                            getNotificationsDiscountIfShouldBeDisplayedUseCase.getEligibleCoupon()
                                ?.let { notificationsDiscount ->
                                    moduleNavigator.openSelleVel(notificationsDiscount, false)
                                }
                        }
                    }
                }
            }

            is OnToggleNotifications -> {
                // Notifications cannot be switched on in the app itself, so the user is sent to
                // system settings and the result is read on return.
                if (intent.enable) {
                    pendingRequest.set(true)
                    val intent = moduleNavigator.notificationsSystemSettingsIntentFactory.createNotificationSettingsIntent()
                    moduleNavigator.navigator.openIntent(intent)
                } else {
                    // Switching off rebuilds the state with true as the first argument and the
                    // other two values kept; nothing is turned off until
                    // ConfirmDisableNotifications.
                    _uiState.value = AccountNotificationsScreenState(true, _uiState.value.areNotificationsEnabled, _uiState.value.isDisableNotificationsDialogVisible)
                }
            }

            ConfirmDisableNotifications -> {
                // Failures from the toggle action go to an empty handler, so nothing is shown to
                // the user.
                launchCatching(
                    block = ToggleNotificationsAction(this@AccountNotificationPreferencesViewModel, null) as suspend CoroutineScope.() -> Unit,
                    onError = {},
                )
            }

            DismissDisableNotificationsDialog -> {
                _uiState.value = AccountNotificationsScreenState.copy(_uiState.value, false, false, 6)
            }
        }
    }
}
