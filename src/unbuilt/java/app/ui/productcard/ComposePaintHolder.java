package app.ui.productcard;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

/**
 * Composition locals created with their default factories.
 */
public abstract class ComposePaintHolder {

    // ======================================================
    // Types & Constants
    // ======================================================
    public static final l3_2 LocalSecondaryPaint;
    public static final l3_2 LocalPrimaryPaint;

    // ======================================================
    // Initialization
    // ======================================================
    static {
        // Both locals are created once at class load, each from its own LazyErrorProvider
        // instance, and the primary is built before the secondary.
        LazyErrorProvider lazyErrorProvider = new LazyErrorProvider(28);
        LocalPrimaryPaint = new l3_2(lazyErrorProvider);
        LazyErrorProvider lazyErrorProvider2 = new LazyErrorProvider(29);
        LocalSecondaryPaint = new l3_2(lazyErrorProvider2);
    }
}
