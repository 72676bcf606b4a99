package app.ui5

import kotlin.jvm.internal.FunctionReferenceImpl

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
        val stats = prev as AnimateOffsetStep?
        return AnimateOffsetStep(period, stats, 0)
    }

    companion object {
        /** Singleton instance. */
        @JvmField
        val CREATE_SEGMENT: CreateSegmentAdapter = CreateSegmentAdapter(
            2,
            CmsHeaderComponent::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
