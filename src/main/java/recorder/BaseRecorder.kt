/*
 * Abstract base whose constructor accepts a CommonCallRecorder but does not store it.
 */
package recorder

import io.mockk.impl.recording.CommonCallRecorder

internal abstract class BaseRecorder(recorder: CommonCallRecorder)
