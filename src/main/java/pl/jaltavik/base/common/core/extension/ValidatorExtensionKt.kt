/*
 * String checks for length and digits, with inclusive ranges at both ends: "abc" passes 3..5.
 */
package pl.jaltavik.base.common.core.extension

import android.text.TextUtils

fun String.hasCharactersCountInRange(minCountOfChar: Int, maxCountOfChar: Int): Boolean {
    val charactersLength = this.length
    return charactersLength in minCountOfChar..maxCountOfChar
}

fun String.hasDigitsCountInRange(minCountOfChar: Int, maxCountOfChar: Int): Boolean {
    val charactersLength = this.length
    // TextUtils.isDigitsOnly is true for an empty string, so "" passes whenever the minimum is 0.
    return android.text.TextUtils.isDigitsOnly(this) && charactersLength in minCountOfChar..maxCountOfChar
}

fun String.hasExactlyDigits(numberOfChars: Int): Boolean {
    return android.text.TextUtils.isDigitsOnly(this) && length == numberOfChars
}
