/*
 * Gives every CMS component one visibility check: the component shows only if its countdown, when
 * present, is active now, and now lies in its visibleRules window.
 */
package app.cms2

import java.util.Date

sealed interface CmsComponent {

  val counter: CmsCounterComponentData?

  val visibleRules: CmsVisibleRules?

  fun isVisible(): Boolean {
    val now = Date()

    // A missing counter counts as active.
    val isActiveOnPeriodOfTime = counter?.isActiveOn(now) ?: true
    if (!isActiveOnPeriodOfTime) {
      return false
    }

    val rules = visibleRules
    // Both bounds are inclusive, and a null bound leaves that side open; with fromDate null and
    // toDate tomorrow, the component shows until tomorrow.
    val isInRange = if (rules != null) {
      (rules.fromDate == null || now.after(rules.fromDate) || now == rules.fromDate) &&
        (rules.toDate == null || now.before(rules.toDate) || now == rules.toDate)
    } else {
      true
    }

    return isInRange
  }
}
