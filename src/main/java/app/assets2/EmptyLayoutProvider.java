/*
 * Supplies a ThemeProvider whose primary and secondary themes are both null, shared through the
 * static instance field, so callers must handle null themes.
 */
package app.assets2;

import app.resources2.AnimationTheme;
import app.resources2.ThemeProvider;

public final class EmptyLayoutProvider implements ThemeProvider {
    public static final EmptyLayoutProvider instance = new EmptyLayoutProvider();


    @Override
    public AnimationTheme getPrimaryTheme() {
        return null;
    }

    @Override
    public AnimationTheme getSecondaryTheme() {
        return null;
    }
}
