/*
 * Holds the state of a suspended UserSessionCleaner.clear call. Each resume stores the incoming
 * result, flags label, and re-enters clear with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UserSessionCleanerClear1(
    val cleaner: UserSessionCleaner,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the cleaner resumes from this continuation
        this.label = this.label or Int.MIN_VALUE
        return cleaner.clear(this)
    }

    /**
     * Last Result handed to invokeSuspend, overwritten on every resume.
     */
    var result: Any? = null

    var current: UserSessionCleaner? = null

    /**
     * Resume point. Bit 31 is the re-entry flag, so label 1 becomes -2147483647.
     */
    var label: Int = 0
}
