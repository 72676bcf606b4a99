package recorder

import io.mockk.impl.log.Logger
import io.mockk.impl.recording.CommonCallRecorder

internal abstract class CollectionRecorder(recorder: CommonCallRecorder) : BaseRecorder(recorder) {

    init {
        // Wraps a logger for this type on every construction; the result is not kept.
        recorder.safeToString(Logger.loggerFactory(CollectionRecorder::class))
        // allocated but never kept
        ArrayList<Any?>()
    }

    companion object {
        /**
         * Fixed set of collection classes, including both interfaces and concrete types.
         */
        val collectionTypes = listOf(
            List::class,
            Map::class,
            Set::class,
            ArrayList::class,
            HashMap::class,
            HashSet::class
        )
    }
}
