package app.ui.form;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

/**
 * Holds the shared default local for forms.
 */
public abstract class FormDefaults {
    public static final l3_2 DefaultLocal;

    static {
        // 20 selects the LazyErrorProvider variant.
        LazyErrorProvider lazyErrorProvider = new LazyErrorProvider(20);
        DefaultLocal = new l3_2(lazyErrorProvider);
    }
}
