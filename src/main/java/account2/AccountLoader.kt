/*
 * Fetches a promotion over the network and wraps it in AccountLoadSuccess. Any non-cancellation
 * error thrown along the way is converted into AccountLoadFailure, so callers receive a result
 * instead of an exception.
 */
package account2

import accountnetwork.AccountNetwork
import app.account.PromotionId
import app.context.NotificationsChecker
import errors.toAppError
import java.util.concurrent.CancellationException

class AccountLoader(private val accountNetwork: AccountNetwork, private val notificationsInfoProvider: NotificationsChecker) {
    suspend fun loadAccountResult(promotionId: PromotionId): AccountLoadResult {
        return try {
            val promotion = accountNetwork.fetchPromotion(promotionId)
            // This particular promotion asks the user to turn notifications on when they are off.
            val enableNotificationsRequired = when {
                // The network fetch runs first, so if it throws, the notification state is never
                // checked.
                promotionId.value == "ca84367c-813e-4a05-adc1-611c7bca762a" && !notificationsInfoProvider.notificationsEnabled() -> true
                else -> false
            }
            AccountLoadSuccess(promotion, enableNotificationsRequired)
        } catch (throwable: Throwable) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of turning it
            // into a failure result.
            if (throwable is CancellationException) throw throwable
            AccountLoadFailure(throwable.toAppError())
        }
    }
}
