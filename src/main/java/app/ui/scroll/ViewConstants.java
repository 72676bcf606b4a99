/*
 * Holds an int constant of 0 and the platform tap timeout, both set once when the class loads.
 */
package app.ui.scroll;

import android.view.ViewConfiguration;

public abstract class ViewConstants {
    public static final int zero;
    public static final long tapTimeout;

    static {
        zero = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
