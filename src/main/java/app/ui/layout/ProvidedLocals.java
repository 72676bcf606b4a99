package app.ui.layout;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProvidedLocals {

    /**
     * Composition local whose default throws, so reading it with nothing provided fails.
     */
    public static final StaticProvidableCompositionLocal providedLocal = new StaticProvidableCompositionLocal(() -> {
        throw new IllegalStateException("No active timer definition found!");
    });
}
