/*
 * Gates SDK log calls behind one static flag that setEnabled switches for all callers; warnings go
 * to Android's Log.w under the tag "Ixlera SDK" after the inherited indent formats them.
 */
package com.ixlera.sdk.core.utils;

import android.util.Log;

import com.ixlera.sdk.SdkLog;

public class IxleraLh extends SdkLog {

    /**
     * Starts false, so no message is handled until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        IxleraLh.enabled = enabled;
    }

    public static void logDebug(String message) {
        if (enabled) {
            IxleraLh.indent(message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            IxleraLh.indent(message);
        }
    }

    public static void logWarning(String message) {
        if (enabled) {
            Log.w("Ixlera SDK", IxleraLh.indent(message));
        }
    }
}
