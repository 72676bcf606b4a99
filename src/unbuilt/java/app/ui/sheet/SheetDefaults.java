package app.ui.sheet;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

/**
 * Holds the shared default local for sheets.
 */
public abstract class SheetDefaults {
    public static final l3_2 DefaultLocal;

    static {
        // The argument 17 selects which provider LazyErrorProvider builds.
        LazyErrorProvider lazyErrorProvider = new LazyErrorProvider(17);
        DefaultLocal = new l3_2(lazyErrorProvider);
    }
}
