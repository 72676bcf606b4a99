package app.di17

import kotlinx.coroutines.CoroutineScope

internal class StopNotificationsSuspendLambda(
    private val viewModel: EnableNotificationsViewModel
) {
    /**
     * Order matters: the record is set to false and the denial counted before the screen
     * finishes with a false result.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.registerForPushDispatcher.updateRecord(false)

        val notificationStats = viewModel.denyEnableNotificationsUseCase

        notificationStats()

        // Runs last, after the stats call, so the logging is not skipped by finishing first.
        viewModel.finishWithResult(false)
    }
}
