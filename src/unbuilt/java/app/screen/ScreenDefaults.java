package app.screen;

import androidx.compose.runtime.l3_2;

import app.callbacks.DefaultValueFactory;

public abstract class ScreenDefaults {
    public static final l3_2 defaultStyle;

    static {
        // The factory is built with selector 17, which picks which default value the composition
        // local holds.
        DefaultValueFactory factory = new DefaultValueFactory(17);
        defaultStyle = new l3_2(factory);
    }
}
