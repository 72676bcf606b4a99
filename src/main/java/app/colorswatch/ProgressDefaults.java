package app.colorswatch;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProgressDefaults {
    /**
     * Composition local whose default comes from the merged factory's case 26, which throws: no
     * colour swatch variants were provided (the text of that case in
     * app.ui.defaults.DefaultValueFactory).
     */
    public static final StaticProvidableCompositionLocal progressAnimationSpec = new StaticProvidableCompositionLocal(() -> {
        throw new IllegalStateException("No active ColorSwatches variants definition found!");
    });
}
