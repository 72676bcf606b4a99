package app.theme.palette;

/**
 * Holds the light and dark color schemes.
 */
public abstract class ColorSchemes {

    /**
     * The names do not follow the types: colorTokens holds the light scheme and materialTokens the
     * dark one.
     */
    public static final LightColorScheme colorTokens = LightColorScheme.INSTANCE;

    public static final DarkColorScheme materialTokens = DarkColorScheme.INSTANCE;
}
