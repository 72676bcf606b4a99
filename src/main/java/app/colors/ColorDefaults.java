package app.colors;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ColorDefaults {
    /**
     * Composition local whose default comes from the merged default factory's variant 2, which
     * throws: no circle digit definition was provided (the text of that variant in
     * app.ui.defaults.DefaultValueFactory).
     */
    public static final StaticProvidableCompositionLocal LocalColors;

    static {
        LocalColors = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active circle digit definition found!");
        });
    }
}
