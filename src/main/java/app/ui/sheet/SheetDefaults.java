package app.ui.sheet;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds the shared default local for sheets.
 */
public abstract class SheetDefaults {
    public static final StaticProvidableCompositionLocal DefaultLocal;

    static {
        // Its default throws: a read with no provider fails.
        DefaultLocal = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active dialog definition found!");
        });
    }
}
