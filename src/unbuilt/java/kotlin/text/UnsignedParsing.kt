/*
 * Holds string helpers: a letter test, plus decimal parsers to UInt and ULong that return null
 * instead of throwing on bad or overflowing input.
 */
@file:JvmName("y_2")

package kotlin.text

import textelements.TextElementWrapper

/**
 * True at the first ASCII letter or any character with code 128 or above; false for an empty
 * string or "12-3".
 */
internal fun String.a(): Boolean {
    for (i in 0 until length) {
        val c = this[i]
        if (c.code < 128) {
            if (c.isLetter()) return true
        } else {
            return true
        }
    }
    return false
}

fun b(): g_2 = g_2.d

fun c(source: k_2): TextElementWrapper = TextElementWrapper(source)

fun String.d(): UInt? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    // Any leading character below '0' counts as a sign, but only '+' is accepted; "-5" and a lone
    // "+" give null.
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }

    // UInt.MAX_VALUE / 36; narrowed to the exact limit for radix 10 once it is exceeded
    var limitBeforeMul = 119304647u
    var result = 0u
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // For "4294967296", the ninth digit leaves 429496729, which is above the first limit, so
        // the limit narrows once to UInt.MAX_VALUE / 10. The last addition then wraps to 0 and is
        // caught as overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        if (result < beforeAdding) return null
    }
    return result
}

fun String.e(): ULong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    var start = 0
    val firstChar = this[0]
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    }

    val radix = 10uL
    var result = 0uL
    // ULong.MAX_VALUE / 36; narrowed to the exact limit for radix 10 once it is exceeded
    var limitBeforeMul = 512409557603043100uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // Same narrowing scheme as the UInt parser, using ULong.MAX_VALUE / 10.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = beforeAdding + digit.toUInt()
        if (result < beforeAdding) return null
    }
    return result
}
