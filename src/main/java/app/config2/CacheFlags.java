/*
 * Holds a DEFAULT_VALUE of 0, set only after checking that both ColorSchemes token fields are
 * non-null.
 */
package app.config2;

import app.theme.palette.ColorSchemes;

public abstract class CacheFlags {
    public static final int DEFAULT_VALUE;

    static {
        ColorSchemes.colorTokens.getClass();

        ColorSchemes.materialTokens.getClass();

        DEFAULT_VALUE = 0;
    }
}
