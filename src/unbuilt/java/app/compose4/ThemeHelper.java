package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme11.ThemeLocals;
import state.StateSource;
import colors.ColorTokens;

/**
 * Reads the current style and palette from the composition locals in ThemeLocals. Callers must
 * pass a ComposerImpl, or the cast throws.
 */
public final class ThemeHelper {
    public static final ThemeHelper Instance = new ThemeHelper();

    public static StateSource getStyle(Composer composer) {
        return (StateSource) ((ComposerImpl) composer).k(ThemeLocals.style);
    }

    public static ColorTokens getPalette(Composer composer) {
        return (ColorTokens) ((ComposerImpl) composer).k(ThemeLocals.palette);
    }
}
