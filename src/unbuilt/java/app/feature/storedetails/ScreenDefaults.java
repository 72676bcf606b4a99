package app.feature.storedetails;

import androidx.compose.runtime.l3_2;

import locals.DefaultValueFactory;

public abstract class ScreenDefaults {
    /**
     * Composition local whose default value comes from DefaultValueFactory variant 1.
     */
    public static final l3_2 LocalDefaults;

    static {
        LocalDefaults = new l3_2(new DefaultValueFactory(1));
    }
}
