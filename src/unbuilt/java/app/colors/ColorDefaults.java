package app.colors;

import androidx.compose.runtime.l3_2;

import locals.DefaultValueFactory;

public abstract class ColorDefaults {
    /**
     * Composition local whose default value comes from DefaultValueFactory variant 2.
     */
    public static final l3_2 LocalColors;

    static {
        LocalColors = new l3_2(new DefaultValueFactory(2));
    }
}
