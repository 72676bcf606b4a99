package app.flag

import app.context.NotificationsChecker
import app.network.GetOrInitAppStatsUseCase
import notifications.NotificationSource

class NotificationPromptGate(
    private val notificationsInfoProvider: NotificationsChecker,
    private val getOrInitAppStatsUseCase: GetOrInitAppStatsUseCase,
    private val enableNotificationsSessionInfoHolder: FlagHolder,
) {
    /**
     * Never prompts while notifications are already enabled; otherwise the rule depends on the
     * action.
     */
    suspend fun shouldPromptNotifications(apiAction: NotificationSource): Boolean {
        if (notificationsInfoProvider.notificationsEnabled()) return false

        val appStats = getOrInitAppStatsUseCase.getOrInit()

        return when (apiAction) {
            // Prompt on cart load only if no prompt was ever refused and the session flag is off.
            NotificationSource.LOAD_CART -> appStats.pushDenialCount == 0 && !enableNotificationsSessionInfoHolder.enabled

            NotificationSource.PURCHASE_ORDER, NotificationSource.OTHER -> {
                val last = appStats.pushDenialCount

                val interval = 3

                when {
                    // Stop after three refused prompts or when the session flag is set.
                    last >= interval || enableNotificationsSessionInfoHolder.enabled -> false

                    // After exactly one refusal, wait until timesAppOpened reaches the launch of that
                    // refusal + 3; for example, a refusal at launch 10 blocks until 13.
                    last == 1 && appStats.timesAppOpened < appStats.lastPushDenialAppLaunchCount + interval -> false

                    else -> true
                }
            }

            // Reviews never trigger the prompt.
            NotificationSource.ADD_REVIEW -> false
        }
    }
}
