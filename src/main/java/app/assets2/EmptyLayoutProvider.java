package app.assets2;

import app.resources2.Layout2;
import app.resources2.ThemeProvider;

/**
 * Theme provider with no layouts. Both getters always return null, so callers must handle a
 * missing theme.
 */
public final class EmptyLayoutProvider implements ThemeProvider {
    public static final EmptyLayoutProvider instance = new EmptyLayoutProvider();


    @Override
    public Layout2 getPrimaryTheme() {
        return null;
    }

    @Override
    public Layout2 getSecondaryTheme() {
        return null;
    }
}
