package recorder;

import app.assets.MockConfig;

/**
 * Binds BaseRecorder to a MockConfig.
 */
public final class ConfigLoaderAdapter extends BaseRecorder {
    public ConfigLoaderAdapter(MockConfig mockConfig) {
        super(mockConfig);
    }
}
