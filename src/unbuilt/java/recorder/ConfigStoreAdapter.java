package recorder;

import app.assets.MockConfig;

/**
 * Binds BaseRecorder to a MockConfig.
 */
public final class ConfigStoreAdapter extends BaseRecorder {
    public ConfigStoreAdapter(MockConfig mockConfig) {
        super(mockConfig);
    }
}
