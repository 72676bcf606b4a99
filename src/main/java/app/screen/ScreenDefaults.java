package app.screen;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ScreenDefaults {
    public static final StaticProvidableCompositionLocal defaultStyle;

    static {
        // The default is kind 17 of the merged default factory (as in app.callbacks.DefaultValueProvider):
        // a read with no provider fails.
        defaultStyle = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active subheader definition found!");
        });
    }
}
