/*
 * Holds one float constant, DEFAULT_SCALE, set to 2 when the class loads.
 */
package app.constants;

/**
 * Default float values.
 */
public abstract class FloatDefaults {

    public static final float DEFAULT_SCALE;

    static {
        DEFAULT_SCALE = 2;
    }
}
