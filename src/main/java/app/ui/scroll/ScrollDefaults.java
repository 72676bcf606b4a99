/*
 * Holds one shared float constant, threshold, fixed at 30.
 */
package app.ui.scroll;

public abstract class ScrollDefaults {
    public static final float threshold = 30;
}
