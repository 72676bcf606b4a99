/*
 * Runs the enable-notifications screen: the initial screen type comes from the popup source, and
 * loadSelleVel can switch to the push-action screen when a discount exists. handleIntent routes
 * the user's actions. Confirm only acts after OpenSettings has set pushPermissionRequested. It
 * reads the system notification state, starts push registration in the background and ends through
 * finishWithResult. That method either opens the stored discount or returns a navigation result,
 * so loadSelleVel must finish first for the discount to be used.
 */
package app.di17

import app.account3.PreferenceFlagChecker
import app.context.NotificationsChecker
import app.coroutine.BaseViewModel
import discount2.SelleVel
import discount3.PushDiscountFinder
import app.flag.AppStatsUpdaterHolder
import app.flag.NotificationStatsHolder
import app.logging.LogDispatcher
import popup.PopupSource
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EnableNotificationsViewModel(
    internal val args: EnableNotificationsArgs,
    private val moduleNavigator: NavigatorBundle,
    private val notificationsInfoProvider: NotificationsChecker,
    internal val storeInfoAboutOpenEnableNotificationsUseCase: NotificationStatsHolder,
    internal val denyEnableNotificationsUseCase: AppStatsUpdaterHolder,
    internal val registerForPushDispatcher: PushRegistrationHolder,
    private val getNotificationsEnabledDiscountUseCase: PushDiscountFinder,
    private val enableNotificationDiscountShowedRepository: PreferenceFlagChecker,
) : BaseViewModel() {

    /**
     * The when is exhaustive over PopupSource, so adding a source forces a choice of screen type
     * here.
     */
    val screenState = MutableStateFlow(
        EnableNotificationScreenState(
            screenType = when (args.popupSource) {
                PopupSource.DEFAULT, PopupSource.FEATURED_ITEM, PopupSource.OTHER -> ScreenType.DEFAULT
                PopupSource.NOTIFICATIONS_PROMOTION -> ScreenType.PUSH_ACTION
            }
        ),
    )
    val loadingState = MutableStateFlow(false)

    /**
     * Lets Dismiss run its work only once. Confirm also clears it, so a Dismiss after Confirm does
     * nothing.
     */
    private var isFirstOpen: Boolean = true

    // Set once the user has been sent to the system notification settings.
    private val pushPermissionRequested = AtomicBoolean(false)

    /**
     * Stays null unless loadSelleVel found a discount; finishWithResult only reads it when push is
     * enabled.
     */
    private var selleVel: SelleVel? = null

    // Switches to the push-action screen when a discount for enabling notifications is available.
    internal suspend fun loadSelleVel() {
        // The promotion source already starts on the push-action screen, so no discount lookup is
        // made and selleVel stays null.
        if (args.popupSource == PopupSource.NOTIFICATIONS_PROMOTION) return

        selleVel = getNotificationsEnabledDiscountUseCase.findPushDiscount()

        // With no discount, the screen type stays as chosen at construction and no shown time is
        // recorded.
        if (selleVel == null) return

        screenState.value = screenState.value.copy(screenType = ScreenType.PUSH_ACTION)

        // Recorded only after the screen switched, so the time marks when a discount was actually
        // offered.
        enableNotificationDiscountShowedRepository.updateLastDiscountShownTime(Date().time)
    }

    fun handleIntent(intent: EnableNotificationsIntent) {
        when (intent) {
            EnableNotificationsIntent.Dismiss -> {
                if (isFirstOpen) {
                    isFirstOpen = false
                    // On failure the error is logged and the screen still closes, reporting
                    // notifications as not enabled.
                    launchCatching(
                        block = { StopNotificationsSuspendLambda(this@EnableNotificationsViewModel)(this) },
                        onError = { e ->
                            LogDispatcher.log(4, "EnableNotificationsViewModel", e)
                            finishWithResult(false)
                        },
                    )
                }
            }

            // loadingState is handed in so the loading flag follows this call; errors are only
            // logged and the screen stays open.
            EnableNotificationsIntent.StartNotifications -> launchWithLoading(
                block = { StartNotificationsSuspendLambda(this@EnableNotificationsViewModel)(this) },
                onError = { e -> LogDispatcher.log(6, "EnableNotificationsViewModel", e) },
                loadingState = loadingState,
            )
            EnableNotificationsIntent.OpenSettings -> {
                // Set before leaving for system settings so that the next Confirm is honoured.
                pushPermissionRequested.set(true)
                moduleNavigator.apply {
                    navigator.openIntent(notificationsSystemSettingsIntentFactory.createNotificationSettingsIntent())
                }
            }

            // A Confirm with no prior OpenSettings is ignored.
            EnableNotificationsIntent.Confirm ->
                if (pushPermissionRequested.get()) {
                    isFirstOpen = false

                    val enabled = notificationsInfoProvider.notificationsEnabled()

                    if (enabled) {
                        // Launched in GlobalScope on IO, so it is not tied to this ViewModel and
                        // the finish below does not wait for it.
                        GlobalScope.launch(Dispatchers.IO) { registerForPushDispatcher.updateRecord(true) }
                    }
                    finishWithResult(isPushEnabled = enabled)
                }
        }
    }

    internal fun finishWithResult(isPushEnabled: Boolean) {
        // For example, if push is enabled and a discount was found, the discount opens and no
        // result is returned. If push is disabled or there is no discount, the caller gets
        // notificationsEnabled set to the enabled flag.
        selleVel?.takeIf { isPushEnabled }?.let {
            moduleNavigator.appNavigator.openSelleVel(it, true)
            return
        }
        moduleNavigator.appNavigator.returnResult(
            NavigationResult(value = EnableNotificationsNavResult(notificationsEnabled = isPushEnabled)),
        )
    }
}
