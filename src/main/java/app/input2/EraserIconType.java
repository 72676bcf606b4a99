/*
 * Single shared eraser icon value, created once when the class loads.
 */
package app.input2;

public final class EraserIconType implements InputIconType {
    public static final EraserIconType INSTANCE;

    @Override
    public final String toString() {
        return "InputIconType.Eraser";
    }

    static {
        INSTANCE = new EraserIconType();
    }
}
