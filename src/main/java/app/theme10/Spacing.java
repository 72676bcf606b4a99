package app.theme10;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds a composition local with a default value provider.
 */
public abstract class Spacing {
    /**
     * Built once in the static initializer, so every reader shares one instance.
     */
    public static final StaticProvidableCompositionLocal spacing;

    static {
        // Its default throws: a read with no provider fails.
        spacing = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active Pill Size definition found!");
        });
    }
}
