/*
 * Date-time pattern strings: one with a literal T separator, plus display formats.
 */
package pl.jaltavik.base.common.core.date

object DateConst {
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val ORDER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val UI_DAY_MONTH_YEAR_DATE_FORMAT = "dd.MM.yyyy"
    const val REVIEW_DATE_FORMAT = "dd.MM.yyyy, HH:mm"
}
