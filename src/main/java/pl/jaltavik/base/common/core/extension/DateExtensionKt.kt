/*
 * Prints a Joda DateTime using the shared day-month-year formatter.
 */
package pl.jaltavik.base.common.core.extension

import pl.jaltavik.base.common.core.utils.getUiDayMonthYearFormatter
import org.joda.time.DateTime

fun DateTime.printUiWithDayMonthYearFormat(): String {
    return getUiDayMonthYearFormatter().print(this)
}
