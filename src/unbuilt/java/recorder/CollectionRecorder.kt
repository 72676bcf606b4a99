package recorder

import registry.TypeKey
import app.assets.MockConfig

internal abstract class CollectionRecorder(recorder: MockConfig) : BaseRecorder(recorder) {

    init {
        // Registers this type on every construction, so repeated instances register repeatedly.
        recorder.registry.register(TypeKey.of(CollectionRecorder::class))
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
