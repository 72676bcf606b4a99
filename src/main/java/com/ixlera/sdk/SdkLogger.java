/*
 * Static debug and error logging under the tag Ixlera SDK, with messages passed through the
 * inherited indent helper. Nothing is logged until setEnabled(true) is called, because the flag
 * starts false.
 */
package com.ixlera.sdk;

import android.util.Log;

public class SdkLogger extends SdkLog {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        SdkLogger.enabled = enabled;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d("Ixlera SDK", indent(message));
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e("Ixlera SDK", indent(message));
        }
    }
}
