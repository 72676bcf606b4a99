package app.config;

import app.registry.ConfigRegistry;

public abstract class ConfigDefaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // getClass here only forces both registry fields to be read. A null field throws when this
        // class loads.
        ConfigRegistry.primary.getClass();
        ConfigRegistry.secondary.getClass();
    }
}
