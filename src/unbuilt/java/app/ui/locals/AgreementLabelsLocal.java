package app.ui.locals;

import androidx.compose.runtime.l3_2;

import app.ui.defaults.DefaultValueFactory;

/**
 * One shared static local, created once at class initialization.
 */
public abstract class AgreementLabelsLocal {
    public static final l3_2 localStatic;

    static {
        // Selector 12 separates this default from CompositionLocals' 11.
        DefaultValueFactory factory = new DefaultValueFactory(12);
        localStatic = new l3_2(factory);
    }
}
