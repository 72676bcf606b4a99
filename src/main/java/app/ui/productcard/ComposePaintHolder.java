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
        // secondary. The primary's default throws, and the secondary's gives a new
        // ComposableBlock.
        LocalPrimaryPaint = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active Product Card variants definition found!");
        });
        LocalSecondaryPaint = new StaticProvidableCompositionLocal(() -> new ComposableBlock());
    }
}
