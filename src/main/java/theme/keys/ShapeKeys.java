/*
 * Exposes a single shared instance through a static field.
 */
package theme.keys;

public final class ShapeKeys {
    public static final ShapeKeys instance = new ShapeKeys();
}
