package app.ui.form;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds the shared default local for forms.
 */
public abstract class FormDefaults {
    public static final StaticProvidableCompositionLocal DefaultLocal;

    static {
        // Its default throws: a read with no provider fails.
        DefaultLocal = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active Search definition found!");
        });
    }
}
