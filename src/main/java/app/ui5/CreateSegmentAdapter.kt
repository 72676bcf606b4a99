@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Function reference to `createSegment`: builds the segment with the given id after the previous one.
 */
class CreateSegmentAdapter(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(id: Any?, prev: Any?): Any? {
        // Any Number is accepted and widened to Long, matching the long first parameter (J) in the
        // signature.
        val period = (id as Number).toLong()
        // A null prev is allowed, for a segment with no predecessor.
        val stats = prev as SemaphoreSegment?
        return SemaphoreSegment(period, stats, 0)
    }

    companion object {
        /** Singleton instance. */
        @JvmField
        val CREATE_SEGMENT: CreateSegmentAdapter = CreateSegmentAdapter(
            2,
            // The owner is kotlinx-coroutines' file class of createSegment, which Kotlin cannot name as a class.
            Class.forName("kotlinx.coroutines.sync.SemaphoreKt"),
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
