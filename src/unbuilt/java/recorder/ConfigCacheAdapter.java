package recorder;

import app.assets.MockConfig;

/**
 * Binds CollectionRecorder to a MockConfig.
 */
public final class ConfigCacheAdapter extends CollectionRecorder {
    public ConfigCacheAdapter(MockConfig mockConfig) {
        super(mockConfig);
    }
}
