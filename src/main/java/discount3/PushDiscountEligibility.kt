/*
 * Decides whether a discount may be used, and restricts only the "discountPush" coupon, based on
 * notification settings and a stored flag.
 */
package discount3

import app.account3.PreferenceFlagChecker
import app.context.NotificationsChecker
import discount2.SelleVel

class PushDiscountEligibility(
    private val enableNotificationDiscountShowedRepository: PreferenceFlagChecker,
    private val notificationsInfoProvider: NotificationsChecker,
) {

    suspend fun isPushDiscountEligible(discount: SelleVel): Boolean {
        if (discount.id != "discountPush") {
            return true
        }

        val isEnabledInSettings = notificationsInfoProvider.notificationsEnabled()

        val notEligibleBecauseBeenShowed = enableNotificationDiscountShowedRepository.hasPreference()

        // If the flag is unset and notifications are enabled, the result is false; if the flag is
        // set or notifications are disabled, the result is true.
        val notEligibleBecauseActiveSession = !notEligibleBecauseBeenShowed && isEnabledInSettings

        return !notEligibleBecauseActiveSession
    }
}
