package recorder;

import app.assets.MockConfig;

/**
 * Binds BaseRecorder to a MockConfig.
 */
public final class ConfigFetchAdapter extends BaseRecorder {
    public ConfigFetchAdapter(MockConfig mockConfig) {
        super(mockConfig);
    }
}
