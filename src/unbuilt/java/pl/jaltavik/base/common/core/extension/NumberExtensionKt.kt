package pl.jaltavik.base.common.core.extension

import ds.a_2

fun Int?.isMoreThanZero(): Boolean = this != null && this > 0

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun Double?.orMax(): Double = this ?: Double.MAX_VALUE

/**
 * Null counts as 0.0; for example 2.36 becomes 23.6, is rounded by a_2.j, then divided back by
 * ten.
 */
fun Double?.roundToOneDecimalPlace() =
    a_2.j((this ?: 0.0) * 10) / 10.0

fun Float?.orZero(): Float = this ?: 0F
