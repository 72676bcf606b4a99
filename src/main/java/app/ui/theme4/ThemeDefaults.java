/*
 * Exposes one shared instance, created when the class is loaded.
 */
package app.ui.theme4;

public final class ThemeDefaults {
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();
}
