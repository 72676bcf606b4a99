/*
 * Stateless final class exposing one shared instance through INSTANCE.
 */
package app.theme9;

public final class ThemeHolder {
    public static final ThemeHolder INSTANCE = new ThemeHolder();
}
