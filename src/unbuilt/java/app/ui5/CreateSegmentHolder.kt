package app.ui5

import kotlin.jvm.internal.FunctionReferenceImpl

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
        // prev may be null; any other non-AnimateOffsetStep value throws ClassCastException.
        val stats = prev as AnimateOffsetStep?
        return AnimateOffsetStep(period, stats, 0)
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT_HOLDER: CreateSegmentHolder = CreateSegmentHolder(
            2,
            CmsHeaderComponent::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
