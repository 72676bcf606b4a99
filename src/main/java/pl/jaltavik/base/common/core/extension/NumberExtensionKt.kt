package pl.jaltavik.base.common.core.extension

import kotlin.math.roundToInt

fun Int?.isMoreThanZero(): Boolean = this != null && this > 0

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun Double?.orMax(): Double = this ?: Double.MAX_VALUE

/**
 * Null counts as 0.0; for example 2.36 becomes 23.6, is rounded by roundToInt, then divided back by
 * ten.
 */
fun Double?.roundToOneDecimalPlace() =
    ((this ?: 0.0) * 10).roundToInt() / 10.0

fun Float?.orZero(): Float = this ?: 0F
