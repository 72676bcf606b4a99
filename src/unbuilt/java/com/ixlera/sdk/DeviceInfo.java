/*
 * Static accessors for app, device and system facts: package and version, platform, device type,
 * screen size, notification state, background restriction and dark mode. Most of them reach
 * Android services through Ixlera.getApplicationContext(), so the SDK must be initialised first.
 * The nested interfaces regroup these values. SystemInfoProvider forwards to the live methods,
 * while DeviceInfoConstants captures values once into interface constants.
 */
package com.ixlera.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import pl.jaltavik.eobuwieapp.R;

/**
 * Application, device and system information.
 */
public class DeviceInfo  {

    /**
     * Reads ANDROID_ID through the SDK's application context, so Ixlera must be initialised
     * before this is called.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        @SuppressLint("HardwareIds")
        String androidId = Settings.Secure.getString(Ixlera.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        return androidId;
    }

    /**
     * A labelRes of 0 means the label was given as literal text, so nonLocalizedLabel is used.
     * Otherwise the string resource is looked up, which follows the current locale.
     */
    public static String getAppName(Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static String getAppVersionName() {
        try {
            PackageInfo pInfo = Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionCode() {
        try {
            PackageInfo pInfo = Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0);
            // The integer versionCode is returned as text, for example 42 becomes "42"; failures
            // again give null.
            return String.valueOf(pInfo.versionCode);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * GMS maps to android and HMS maps to harmony_os. A null service, or any other type, falls
     * back to android.
     */
    private static String resolvePlatform() {
        MessagingServiceType messagingService = Ixlera.getMessagingService();
        final String PLATFORM_ANDROID = "android";
        final String PLATFORM_HUAWEI = "harmony_os";
        if (messagingService != null) {
            if (messagingService == MessagingServiceType.GMS) {
                return PLATFORM_ANDROID;
            } else if (messagingService == MessagingServiceType.HMS) {
                return PLATFORM_HUAWEI;
            }
        }
        return PLATFORM_ANDROID;
    }

    private static String resolveDeviceType() {

        // The tablet-or-phone split comes from the R.bool.isTablet resource value, not from
        // measuring the screen.
        boolean isTablet = Ixlera.getApplicationContext().getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            return "TABLET";
        } else {
            return "SMARTPHONE";
        }
    }

    @NonNull
    public static Point getScreenSize() {
        // The point starts at (0, 0) and stays there when no WindowManager or Display is
        // available, so callers get a zero size rather than null.
        Point size = new Point();
        WindowManager wm = (WindowManager) Ixlera.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                display.getSize(size);
            }
        }
        return size;
    }

    public static String getNotificationStatus() {
        boolean areNotificationAllowed = areNotificationsAllowed();
        if (areNotificationAllowed) {
            return "enabled";
        } else {
            return "disabled";
        }
    }

    private static boolean areNotificationsAllowed() {
        NotificationManager notificationManager = (NotificationManager) Ixlera.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }
        // An app-wide notification block returns false before any channel is checked.
        if (!notificationManager.areNotificationsEnabled()) {
            return false;
        }
        List<NotificationChannel> channels = notificationManager.getNotificationChannels();
        // A channel counts only if its id equals the stored API key or API secret. Such a channel
        // set to IMPORTANCE_NONE makes the result false, while other muted channels are ignored.
        for (NotificationChannel channel : channels) {
            if ((Objects.equals(ClientCredentials.getInstance().getApiKey(), channel.getId()) ||
                    Objects.equals(ClientCredentials.getInstance().getApiSecret(), channel.getId()))
                    && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBackgroundRestricted2() {
        boolean result = false;
        // isBackgroundRestricted exists from Android P (API 28); earlier versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager manager = (ActivityManager) Ixlera.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            result = manager.isBackgroundRestricted();
        }
        return result;
    }

    public static Boolean isDarkMode() {
        // Reads the configuration of the system Resources, not the app's own, and masks uiMode
        // down to the night bits. Only UI_MODE_NIGHT_YES counts as dark.
        int nightModeFlags = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    @SuppressLint("ConstantLocale")
    public interface SystemInfoProvider {
        static boolean isDarkMode() {
            return DeviceInfo.isDarkMode();
        }

        static String getPlatform() {
            return DeviceInfo.getPlatform();
        }

        /**
         * Read on each call, so a locale change shows up here, unlike
         * DeviceInfoConstants.language.
         */
        static String getLanguage2() {
            return Locale.getDefault().getLanguage();
        }

        static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }
    }

    @SuppressLint("ConstantLocale")
    public interface DeviceInfoConstants {

        /**
         * Interface fields are implicitly static final and are set once, when the interface is
         * first initialised. Language, notification status and dark mode keep those first values
         * afterwards.
         */
        String deviceModel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        /**
         * Initialising these constants calls getDeviceType, getPlatform and getNotificationStatus,
         * which need Ixlera's context to be ready at that moment.
         */
        String deviceType = getDeviceType();
        String platform = getPlatform();
        String osVersion = Build.VERSION.RELEASE;
        String language = Locale.getDefault().getLanguage();
        String notificationStatus = getNotificationStatus();
        Boolean darkMode = isDarkMode();

    }

    /**
     * Public entry point for resolvePlatform, also used by both nested interfaces.
     */
    public static String getPlatform() {
        return resolvePlatform();
    }

    public static String getDeviceType() {
        return resolveDeviceType();
    }
}
