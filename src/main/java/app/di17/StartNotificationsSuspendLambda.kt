/*
 * Coroutine body that passes the view model's popup source to
 * storeInfoAboutOpenEnableNotificationsUseCase, then calls loadSelleVel after that call returns.
 */
package app.di17

import kotlinx.coroutines.CoroutineScope

internal class StartNotificationsSuspendLambda(
    private val viewModel: EnableNotificationsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val notificationStats = viewModel.storeInfoAboutOpenEnableNotificationsUseCase
        val entryPoint = viewModel.args.popupSource

        notificationStats(entryPoint)

        viewModel.loadSelleVel()
    }
}
