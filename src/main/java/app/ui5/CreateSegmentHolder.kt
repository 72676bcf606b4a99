@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Function reference to `createSegment`: builds the segment with the given id after the previous one.
 */
class CreateSegmentHolder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(id: Any?, prev: Any?): Any? {
        // The id may arrive as Int or Long; either is widened to Long before the step is built.
        val period = (id as Number).toLong()
        // prev may be null; any other non-SemaphoreSegment value throws ClassCastException.
        val stats = prev as SemaphoreSegment?
        return SemaphoreSegment(period, stats, 0)
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT_HOLDER: CreateSegmentHolder = CreateSegmentHolder(
            2,
            // The owner is kotlinx-coroutines' file class of createSegment, which Kotlin cannot name as a class.
            Class.forName("kotlinx.coroutines.sync.SemaphoreKt"),
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
