/*
 * Holds one fixed height value, 56, set when the class is initialized.
 */
package app.pullrefresh;

public abstract class Dimens {
    public static final float HEIGHT;

    static {
        HEIGHT = 56;
    }
}
