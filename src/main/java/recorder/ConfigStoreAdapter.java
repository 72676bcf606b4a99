/*
 * Adds no behaviour; its constructor passes the call recorder unchanged to the superclass.
 */
package recorder;

import io.mockk.impl.recording.CommonCallRecorder;

/**
 * Binds BaseRecorder to a CommonCallRecorder.
 */
public final class ConfigStoreAdapter extends BaseRecorder {
    public ConfigStoreAdapter(CommonCallRecorder mockConfig) {
        super(mockConfig);
    }
}
