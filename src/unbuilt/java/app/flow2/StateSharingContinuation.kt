/*
 * Stores the state of a suspended bj0.g1_2.k call; invokeSuspend saves the result and re-enters k
 * with two nulls and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StateSharingContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    @JvmField
    var valueRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var collector: bj0.k0_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // 0x80000000 as Int is Int.MIN_VALUE, so the OR sets only bit 31 and keeps the lower bits.
        label = this.label or 0x80000000.toInt()
        return bj0.g1_2.k(null, null, this)
    }

}
