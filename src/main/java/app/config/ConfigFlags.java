package app.config;

import app.theme.palette.ColorSchemes;

public abstract class ConfigFlags {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // getClass here only forces both token fields to be read. A null field throws when this
        // class loads.
        ColorSchemes.colorTokens.getClass();
        ColorSchemes.materialTokens.getClass();
    }
}
