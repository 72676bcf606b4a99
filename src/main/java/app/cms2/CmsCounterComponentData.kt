/*
 * A countdown window that CmsComponent.isVisible uses to hide a component outside it.
 */
package app.cms2

import java.io.Serializable
import java.util.Date

data class CmsCounterComponentData(
  val startDate: Date?,
  val counterStartDate: Date?,
  val endDate: Date
) : Serializable {

  /**
   * True when date is within startDate..endDate, both ends inclusive; a null startDate sets no
   * lower bound, and counterStartDate is not read here.
   */
  fun isActiveOn(date: Date): Boolean {
    val startDateResult =
      startDate == null || date.after(startDate) || date == startDate

    val endDateResult =
      date.before(endDate) || date == endDate

    return startDateResult && endDateResult
  }
}
