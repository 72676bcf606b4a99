package elevation;

/**
 * The elevation token group of the current theme, as the theme provides it under {@code themekeys.ThemeKeySet} and
 * {@code app.ui.tokens.ThemeTokens} reads it. Its members come with the callers that read them.
 */
public interface ElevationTokens {
}
