/*
 * Abstract broadcast receiver base exposing a shared default-flags constant of zero.
 */
package receivers;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
