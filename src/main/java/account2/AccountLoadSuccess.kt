/*
 * Success outcome of an account load, holding the fetched promotion and whether notifications must
 * be enabled.
 */
package account2

import app.account.Promotion

data class AccountLoadSuccess(val promotion: Promotion, val enableNotificationsRequired: Boolean) : AccountLoadResult {
    override fun toString(): String =
        "Success(promotion=$promotion, enableNotificationsRequired=$enableNotificationsRequired)"
}
