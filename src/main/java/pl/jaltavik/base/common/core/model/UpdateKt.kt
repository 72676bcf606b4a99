/*
 * Maps lowercase string codes onto Update values; JvmName fixes the class name Java callers use
 * for these top-level members.
 */
@file:JvmName("UpdateKt")

package pl.jaltavik.base.common.core.model

const val NO = "no"
const val RECOMMENDED = "recommended"
const val FORCE = "force"
const val NATIVE = "native"
const val UNSUPPORTED = "unsupported"

/**
 * Matching is exact and case-sensitive, so "Force" or "no" fall through to Update.NO.
 */
fun String.toUpdate(): Update = when (this) {
    NATIVE -> Update.NATIVE
    UNSUPPORTED -> Update.UNSUPPORTED
    FORCE -> Update.FORCE
    RECOMMENDED -> Update.RECOMMENDED
    else -> Update.NO
}
