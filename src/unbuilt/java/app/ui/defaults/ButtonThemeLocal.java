package app.ui.defaults;

import androidx.compose.runtime.l3_2;

public abstract class ButtonThemeLocal {
    /**
     * Id 0 always throws when invoked.
     */
    public static final l3_2 defaultValues = new l3_2(new DefaultValueFactory(0));
}
