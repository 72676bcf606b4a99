package app.ui.shapes;

/**
 * The default shape set that app.ui.tokens2.DesignTokens holds as its shapes. No line reads a member
 * of it, so it holds only its one instance.
 */
public final class ShapeDefaults {
    public static final ShapeDefaults DEFAULT = new ShapeDefaults();
}
