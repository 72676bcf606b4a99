/*
 * Loads the promotion named in args into the view model's state, switching on a loading flag and
 * clearing any old error before the request. On success the promotion is stored, then either the
 * notifications screen is opened or the state is rebuilt from it. On failure an HTTP error sends
 * the user to login, and any other error is mapped into a view entity shown with loading off.
 */
package app.notification

import errors.AppErrorHttp
import errorview.toAppErrorViewEntity
import kotlinx.coroutines.flow.update
import notifications.NotificationsEntryPoint
import account2.AccountLoadFailure
import account2.AccountLoadSuccess

internal suspend fun PromotionViewModel.PromotionLoadCoroutine() {

    state.update { it.copy(isLoading = true, error = null) }

    val result = getPromotionUseCase.loadAccountResult(args.promotionId)

    when (result) {
        is AccountLoadSuccess -> {
            promotion = result.promotion
            // This branch skips refreshState, so this function leaves isLoading true while the
            // notifications screen opens.
            if (result.enableNotificationsRequired) {
                moduleNavigator.openNotifications(NotificationsEntryPoint.NOTIFICATIONS_PROMOTION)
            } else {
                refreshState()
            }
        }
        is AccountLoadFailure -> {
            val error = result.appError
            if (error is AppErrorHttp) {
                // State is not updated here, so isLoading stays true and no error is shown.
                moduleNavigator.openLogin()
            } else {
                state.update {
                    val entity = error.toAppErrorViewEntity()
                    it.copy(isLoading = false, error = entity)
                }
            }
        }
    }
}
