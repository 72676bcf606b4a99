package dalsabex

import app.account.AccountMenuSectionItem
import app.logging.LogDispatcher
import app.notify.availability.NotificationAgreementCheckbox
import register.RegisterAgreementCheckbox

/**
 * One mapper serves several call sites; kind picks the branch and p1 must be the type that branch
 * casts to, otherwise invoke throws ClassCastException.
 */
class PushStatusMapper(notificationEnabled: Boolean, val kind: Int) : (Any?) -> Any {
    val booleanValue = notificationEnabled

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Update product availability agreement checkbox state
                (p1 as NotificationAgreementCheckbox).copy(checked = booleanValue, errorMessage = null)
            }
            1 -> {
                // Update registration agreement checkbox state
                (p1 as RegisterAgreementCheckbox).copy(checked = booleanValue, errorMessage = null)
            }
            // Returns a Boolean rather than a copied object, so callers of kind 2 use the result
            // as a filter predicate.
            2 -> {
                // Item is visible when the flag is set or it is not limited to logged-in users
                (booleanValue || !(p1 as AccountMenuSectionItem).isAvailableOnlyForLoggedInUser)
            }
            // Kinds 3 and above behave identically: only a false result is logged, and Unit is
            // returned either way.
            3 -> {
                // Log a failed push status change
                if (!(p1 as Boolean)) {
                    LogDispatcher.log(2, "Cannot change push status to: $booleanValue", null)
                }
                Unit
            }
            else -> {
                // Log a failed push status change
                if (!(p1 as Boolean)) {
                    LogDispatcher.log(2, "Cannot change push status to: $booleanValue", null)
                }
                Unit
            }
        }
    }
}
