/*
 * Holds one shared ThemeHolder instance; it carries no state.
 */
package app.ui.theme3;

public final class ThemeHolder {
    public static final ThemeHolder instance = new ThemeHolder();
}
