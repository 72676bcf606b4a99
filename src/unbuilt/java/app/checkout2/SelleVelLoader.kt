/*
 * Registers the push handler with the current notification setting, then, only when notifications
 * are on, shows any eligible coupon.
 */
package app.checkout2

import dalsabex.PushStatusMapper

class SelleVelLoader(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun load() {
        // Returning here leaves canShowDialog unchanged.
        if (!viewModel.shouldLoadSelleVel()) return

        // Cleared before the early return, so it stays false even when notifications are off.
        viewModel.canShowDialog = false
        var pushNotificationsEnabled = viewModel.notificationsInfoProvider.notificationsEnabled()

        viewModel.registerPushNotificationsHandler.register(
            PushStatusMapper(pushNotificationsEnabled, 4),
            pushNotificationsEnabled,
            true
        )
        if (!pushNotificationsEnabled) return

        viewModel.getNotificationsDiscountUseCase.getEligibleCoupon()?.let {
            viewModel.moduleNavigator.appNavigator.showSelleVel(it, false)
        }
    }
}
