/*
 * Maps null or empty strings to "0" and returns any other string unchanged.
 */
package pl.jaltavik.base.common.core.extension

fun String?.orZero(): String = if (isNullOrEmpty()) "0" else this
