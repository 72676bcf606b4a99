package app.ui.compose8;

import androidx.compose.runtime.l3_2;

import app.ui.defaults.DefaultValueFactory;

/**
 * Holds one shared static local, created at class initialization.
 */
public abstract class CompositionLocals {
    public static final l3_2 localStatic;

    static {
        // Selector 11 separates this default from AgreementLabelsLocal's 12.
        DefaultValueFactory factory = new DefaultValueFactory(11);
        localStatic = new l3_2(factory);
    }
}
