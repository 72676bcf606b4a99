/*
 * Exposes a single shared instance through a static field.
 */
package theme.keys;

public final class ThemeKeys {
    public static final ThemeKeys instance = new ThemeKeys();
}
