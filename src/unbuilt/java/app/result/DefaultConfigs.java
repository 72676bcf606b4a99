/*
 * Holds a singleton instance and three LazyValue configurations, created once in the static
 * initializer from ConfigKeys DEFAULT, FALLBACK and EXTRA. getConfig reads the default one and
 * casts it to AppConfig.
 */
package app.result;

import app.lazy2.LazyFactory;
import app.lazy2.LazyValue;
import app.serialization2.AppConfig;
import config.ConfigKeys;

public final class DefaultConfigs {
    public static final DefaultConfigs instance;
    public static final LazyValue defaultConfig;
    public static final LazyValue fallbackConfig;
    public static final LazyValue extraConfig;

    public static AppConfig getConfig() {
        // If the lazy value does not hold an AppConfig, this cast throws ClassCastException.
        return (AppConfig) defaultConfig.getValue();
    }

    static {
        instance = new DefaultConfigs();
        LazyValue lazyDefault = LazyFactory.create(ConfigKeys.DEFAULT);
        defaultConfig = lazyDefault;
        LazyValue lazyFallback = LazyFactory.create(ConfigKeys.FALLBACK);
        fallbackConfig = lazyFallback;
        LazyValue lazyExtra = LazyFactory.create(ConfigKeys.EXTRA);
        extraConfig = lazyExtra;
    }
}
