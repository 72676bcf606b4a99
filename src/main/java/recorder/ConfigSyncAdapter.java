/*
 * Adds no behaviour; the constructor only forwards the given call recorder to the superclass.
 */
package recorder;

import io.mockk.impl.recording.CommonCallRecorder;

/**
 * Binds CollectionRecorder to a CommonCallRecorder.
 */
public final class ConfigSyncAdapter extends CollectionRecorder {
    public ConfigSyncAdapter(CommonCallRecorder mockConfig) {
        super(mockConfig);
    }
}
