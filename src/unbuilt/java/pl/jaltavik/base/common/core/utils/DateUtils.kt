package pl.jaltavik.base.common.core.utils

import ul.a_2

/**
 * Pattern has no zone or offset part.
 */
fun getCustomFormatter() = a_2.a("yyyy-MM-dd'T'HH:mm:ss")
fun getOrderDateFormatter() = a_2.a("yyyy-MM-dd HH:mm:ss")
fun getUiDayMonthYearFormatter() = a_2.a("dd.MM.yyyy")
fun getReviewDateFormatter() = a_2.a("dd.MM.yyyy, HH:mm")
