package app.compose4;

import androidx.compose.runtime.Composer;

import app.theme11.ThemeLocals;
import state.StateSource;
import colors.ColorTokens;

/**
 * Reads the current style and palette from the composition locals in ThemeLocals.
 */
public final class ThemeHelper {
    public static final ThemeHelper Instance = new ThemeHelper();

    public static StateSource getStyle(Composer composer) {
        return (StateSource) composer.consume(ThemeLocals.style);
    }

    public static ColorTokens getPalette(Composer composer) {
        return (ColorTokens) composer.consume(ThemeLocals.palette);
    }
}
