package app.feature.storedetails;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ScreenDefaults {
    /**
     * Composition local whose default comes from the merged default factory's variant 1, which
     * throws: no cell data definition was provided (the text of that variant in
     * app.ui.defaults.DefaultValueFactory).
     */
    public static final StaticProvidableCompositionLocal LocalDefaults;

    static {
        LocalDefaults = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active cell data definition found!");
        });
    }
}
