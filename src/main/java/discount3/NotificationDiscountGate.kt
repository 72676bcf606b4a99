/*
 * Combines the push discount lookup with a stored preference flag to decide whether that coupon is
 * offered.
 */
package discount3

import app.account3.PreferenceFlagChecker
import discount2.SelleVel

class NotificationDiscountGate(
    private val getNotificationsEnabledDiscountUseCase: PushDiscountFinder,
    private val enableNotificationDiscountShowedRepository: PreferenceFlagChecker,
) {

    /** Returns the push notification discount coupon if the repository flag is set. */
    suspend fun getEligibleCoupon(): SelleVel? {
        val coupon: SelleVel? = getNotificationsEnabledDiscountUseCase.findPushDiscount()

        // The flag is checked only after a coupon is found, and both are needed for the coupon to
        // be returned.
        return if (coupon == null || !enableNotificationDiscountShowedRepository.hasPreference()) {
            null
        } else {
            coupon
        }
    }
}
