package pl.jaltavik.base.common.core.extension

import pl.jaltavik.base.common.core.utils.getUiDayMonthYearFormatter
import ql.a_2

/**
 * Formats with the UI day.month.year pattern from getUiDayMonthYearFormatter.
 */
fun a_2.printUiWithDayMonthYearFormat(): String {
    return getUiDayMonthYearFormatter().print(this)
}
