package recorder

import registry.TypeKey
import app.assets.MockConfig

internal class DefaultRecorder(recorder: MockConfig) : CollectionRecorder(recorder) {

    companion object {
        /**
         * Runs once when the companion is first initialised, not per instance.
         */
        init {
            // the key is built once when the class loads; the result is not kept
            TypeKey.of(DefaultRecorder::class)
        }
    }
}
