package app.theme10;

import androidx.compose.runtime.l3_2;

import app.callbacks.DefaultValueProvider;

/**
 * Holds a composition local with a default value provider.
 */
public abstract class Spacing {
    /**
     * Built once in the static initializer, so every reader shares one instance.
     */
    public static final l3_2 spacing;

    static {
        DefaultValueProvider defaultValue = new DefaultValueProvider(10);
        spacing = new l3_2(defaultValue);
    }
}
