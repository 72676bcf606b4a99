package recorder;

import app.assets.MockConfig;

/**
 * Binds CollectionRecorder to a MockConfig.
 */
public final class ConfigSyncAdapter extends CollectionRecorder {
    public ConfigSyncAdapter(MockConfig mockConfig) {
        super(mockConfig);
    }
}
