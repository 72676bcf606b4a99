package motion;

/**
 * The motion (duration and easing) tokens of the current theme, as the theme provides it under {@code themekeys.ThemeKeySet} and
 * {@code app.ui.tokens.ThemeTokens} reads it. Its members come with the callers that read them.
 */
public interface MotionTokens {
}
