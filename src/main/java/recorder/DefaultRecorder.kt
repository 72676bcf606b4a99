package recorder

import io.mockk.impl.log.Logger
import io.mockk.impl.recording.CommonCallRecorder

internal class DefaultRecorder(recorder: CommonCallRecorder) : CollectionRecorder(recorder) {

    companion object {
        /**
         * Runs once when the companion is first initialised, not per instance.
         */
        init {
            // the logger is built once when the class loads; the result is not kept
            Logger.loggerFactory(DefaultRecorder::class)
        }
    }
}
