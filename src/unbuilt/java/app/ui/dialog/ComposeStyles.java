package app.ui.dialog;

import app.ui.screens2.ScreenContentLambda;

/**
 * Holds the default style composable, built once when the class loads.
 */
public abstract class ComposeStyles {

    // Composable lambda instance kept as a singleton under a fixed key.
    static {
        ScreenContentLambda content = new ScreenContentLambda(25);
        // The integer is a fixed key for the holder; changing it changes the key under which the
        // lambda is kept.
        d1.b_2 holder = new d1.b_2(1342621305, content, false);
        DefaultStyle = holder;
    }

    public static final d1.b_2 DefaultStyle;
}
