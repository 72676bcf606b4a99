/*
 * Loads all account discounts and picks the one whose ID is "discountPush", or null if there is
 * none.
 */
package discount3

import app.account3.AccountDiscountsLoader
import discount2.SelleVel

class PushDiscountFinder(private val selleVelNetwork: AccountDiscountsLoader) {
    suspend fun findPushDiscount(): SelleVel? {
        val allCoupons = selleVelNetwork.loadAccountDiscounts()

        return allCoupons.find { it.id == "discountPush" }
    }
}
