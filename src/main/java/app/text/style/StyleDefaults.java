/*
 * Shared default instance plus the fixed size 170 that text styles use as their baseline.
 */
package app.text.style;

import app.ui.tokens2.TokenDefaults;

public final class StyleDefaults implements TokenDefaults {
    public static final StyleDefaults DEFAULT = new StyleDefaults();
    public static final float DEFAULT_SIZE = 170;
}
