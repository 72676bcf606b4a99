package app.ui.compose8;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds one shared static local, created at class initialization.
 */
public abstract class CompositionLocals {
    public static final StaticProvidableCompositionLocal localStatic;

    static {
        // Its default throws: a read with no provider fails.
        localStatic = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active cell filter details definition found!");
        });
    }
}
