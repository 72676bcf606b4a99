/*
 * Adds no behaviour; the constructor only forwards the given call recorder to the superclass.
 */
package recorder;

import io.mockk.impl.recording.CommonCallRecorder;

/**
 * Binds CollectionRecorder to a CommonCallRecorder.
 */
public final class ConfigCacheAdapter extends CollectionRecorder {
    public ConfigCacheAdapter(CommonCallRecorder mockConfig) {
        super(mockConfig);
    }
}
