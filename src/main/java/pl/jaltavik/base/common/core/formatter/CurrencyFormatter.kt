/*
 * Formats Double and Float amounts with grouping and exactly two decimals, so 0.5 gives ".50".
 */
package pl.jaltavik.base.common.core.formatter

import java.text.DecimalFormat

private const val CURRENCY_FORMAT = "#,###.00"

fun Double.formatToCurrency(): String = DecimalFormat(CURRENCY_FORMAT).format(this)

fun Float.formatToCurrency(): String = DecimalFormat(CURRENCY_FORMAT).format(this)
