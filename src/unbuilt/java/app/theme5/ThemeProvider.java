/*
 * AnimationProvider singleton that also exposes ThemeColorResolver.INSTANCE as its static
 * resolver.
 */
package app.theme5;

import app.animation.content.AnimationProvider;

public final class ThemeProvider implements AnimationProvider {
    public static final ThemeProvider INSTANCE = new ThemeProvider();
    public static final ThemeColorResolver resolver = ThemeColorResolver.INSTANCE;
}
