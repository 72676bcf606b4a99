/*
 * A stateless final class that exposes one shared instance through its static field.
 */
package app.compose.defaults;

public final class ThemeDefaults {
    public static final ThemeDefaults instance = new ThemeDefaults();

}
