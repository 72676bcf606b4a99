package app.ui.theme2;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

/**
 * Holds the shared default local for this theme.
 */
public abstract class ThemeDefaults {
    public static final l3_2 DefaultLocal;

    static {
        // 19 selects the LazyErrorProvider variant used here.
        LazyErrorProvider lazyErrorProvider = new LazyErrorProvider(19);
        DefaultLocal = new l3_2(lazyErrorProvider);
    }
}
