package app.ui.defaults;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ButtonThemeLocal {
    /**
     * The local's default always throws when invoked: a read with no provider fails.
     */
    public static final StaticProvidableCompositionLocal defaultValues = new StaticProvidableCompositionLocal(() -> {
        throw new IllegalStateException("No active buttons definition found!");
    });
}
