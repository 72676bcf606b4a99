/*
 * Singleton StyleProvider whose getStyle always returns the shared ColorProvider instance as its
 * StyleSource.
 */
package drararix;

import ui.color.ColorProvider;

import styleapi.StyleProvider;

import stylesource.StyleSource;

public final class DefaultStyleProvider implements StyleProvider {
    public static final DefaultStyleProvider INSTANCE = new DefaultStyleProvider();

    @Override
    public final StyleSource getStyle() {
        return ColorProvider.INSTANCE;
    }
}
