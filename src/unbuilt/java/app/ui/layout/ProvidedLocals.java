package app.ui.layout;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

public abstract class ProvidedLocals {

    /**
     * Composition local whose default comes from a LazyErrorProvider, so reading it with nothing
     * provided goes through that provider.
     */
    public static final l3_2 providedLocal = new l3_2(
            new LazyErrorProvider(12));
}
