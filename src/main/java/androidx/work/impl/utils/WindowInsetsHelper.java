/*
 * Static helpers that wrap two platform calls: setting or clearing system-bar appearance bits
 * through a WindowInsetsController, and reading an ActivityManager's record of past process exits.
 */
package androidx.work.impl.utils;

import android.app.ActivityManager;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class WindowInsetsHelper {
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        List historicalProcessExitReasons;
        // Under the platform API, a null package name means the calling app's own package, pid 0
        // means every process, and a maximum of 0 returns all stored records.
        historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(null, 0, 0);
        return historicalProcessExitReasons;
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    /**
     * setSystemBarsAppearance(appearance, mask) changes only the bits set in mask, and sets them
     * to the matching bits of appearance. So (8, 8) turns bit 8 on, (0, 8) turns it off, and other
     * appearance bits stay as they were.
     */
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
