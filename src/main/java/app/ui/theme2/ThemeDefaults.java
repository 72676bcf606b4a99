package app.ui.theme2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds the shared default local for this theme.
 */
public abstract class ThemeDefaults {
    public static final StaticProvidableCompositionLocal DefaultLocal;

    static {
        // Its default throws: a read with no provider fails.
        DefaultLocal = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No cell offer details definitions found.");
        });
    }
}
