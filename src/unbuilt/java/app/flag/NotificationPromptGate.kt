package app.flag

import actions.ApiAction
import app.context.NotificationsChecker
import app.network.GetOrInitAppStatsUseCase

class NotificationPromptGate(
    private val notificationsInfoProvider: NotificationsChecker,
    private val getOrInitAppStatsUseCase: GetOrInitAppStatsUseCase,
    private val enableNotificationsSessionInfoHolder: FlagHolder,
) {
    /**
     * Never prompts while notifications are already enabled; otherwise the rule depends on the
     * action.
     */
    suspend fun shouldPromptNotifications(apiAction: ApiAction): Boolean {
        if (notificationsInfoProvider.notificationsEnabled()) return false

        val appStats = getOrInitAppStatsUseCase.getOrInit()

        return when (apiAction) {
            // Prompt on cart load only if it was never skipped and the session flag is off.
            ApiAction.LOAD_CART -> appStats.skipCount == 0 && !enableNotificationsSessionInfoHolder.isEnabled

            ApiAction.PURCHASE_ORDER -> {
                val stats = appStats

                val last = stats.promptCount

                val interval = 3

                when {
                    // Stop after three prompts or when the session flag is set.
                    last >= interval || enableNotificationsSessionInfoHolder.isEnabled -> false

                    // After exactly one prompt, wait until lastPromptTime reaches threshold + 3;
                    // for example, threshold 10 blocks until 13.
                    last == 1 && stats.lastPromptTime < stats.threshold + interval -> false

                    else -> true
                }
            }

            // Reviews never trigger the prompt.
            ApiAction.ADD_REVIEW -> false
        }
    }
}
