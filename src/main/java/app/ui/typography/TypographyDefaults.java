package app.ui.typography;

/**
 * The default typography that app.ui.tokens2.DesignTokens holds as its typography. No line reads a
 * member of it, so it holds only its one instance.
 */
public final class TypographyDefaults {
    public static final TypographyDefaults INSTANCE = new TypographyDefaults();
}
