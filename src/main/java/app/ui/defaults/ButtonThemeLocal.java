package app.ui.defaults;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ButtonThemeLocal {
    /**
     * Id 0 always throws when invoked: kind 0 of the unbuilt DefaultValueFactory, written here as
     * the local's own default.
     */
    public static final StaticProvidableCompositionLocal defaultValues = new StaticProvidableCompositionLocal(() -> {
        throw new IllegalStateException("No active buttons definition found!");
    });
}
