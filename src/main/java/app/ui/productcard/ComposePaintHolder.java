package app.ui.productcard;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.constants.ComposableBlock;

/**
 * Composition locals created with their default factories.
 */
public abstract class ComposePaintHolder {

    // ======================================================
    // Types & Constants
    // ======================================================
    public static final StaticProvidableCompositionLocal LocalSecondaryPaint;
    public static final StaticProvidableCompositionLocal LocalPrimaryPaint;

    // ======================================================
    // Initialization
    // ======================================================
    static {
        // Both locals are created once at class load, and the primary is built before the
        // secondary. Their defaults are kinds 28 and 29 of the unbuilt app.lazy.LazyErrorProvider:
        // 28 throws, and any kind above 28 gives a new ComposableBlock.
        LocalPrimaryPaint = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active Product Card variants definition found!");
        });
        LocalSecondaryPaint = new StaticProvidableCompositionLocal(() -> new ComposableBlock());
    }
}
