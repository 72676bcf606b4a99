/*
 * Gathers device and app facts for the SDK: device type, messaging service name, app label,
 * version name and code, Android ID, display size, notification status and background restriction.
 * Most methods read through Ixlera.getApplicationContext() instead of taking a context. DeviceInfo
 * copies several of these into constants the first time it is initialized.
 */
package com.ixlera.sdk.core.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;
import com.ixlera.sdk.injector.InjectorChannelHelper;

import java.util.Locale;
import java.util.Objects;

public class DeviceInfoUtils {

    public static String getDeviceType() {
        return resolveDeviceType();
    }

    public static String getMessagingServiceName() {
        return resolveMessagingServiceName();
    }

    public static String getAppName(Context context) {
        final ApplicationInfo info = context.getApplicationInfo();
        // A labelRes of 0 means the manifest label is a literal string, so nonLocalizedLabel is
        // used; otherwise the label resource is resolved for the current locale.
        return info.labelRes == 0 ? info.nonLocalizedLabel.toString() : context.getString(info.labelRes);
    }

    public static String getPackageName2(Context context) {
        return context.getPackageName();
    }

    /**
     * True only if the manager exists, notifications are on for the app, and no channel whose id
     * equals the injector's channel id or channel token has importance NONE; blocked channels with
     * other ids do not count.
     */
    private static boolean isNotificationEnabled() {
        NotificationManager manager = (NotificationManager) Ixlera.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if(manager == null){
            return false;
        }
        boolean isPushEnabled = manager.areNotificationsEnabled();
        if (!isPushEnabled) {
            return false;
        }
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            boolean isPayloadChannelSupported = Objects.equals(InjectorChannelHelper.getInstance().getChannelId(), channel.getId()) || Objects.equals(InjectorChannelHelper.getInstance().getChannelToken(), channel.getId());
            if(isPayloadChannelSupported && channel.getImportance() == NotificationManager.IMPORTANCE_NONE){
                return false;
            }
        }
        return isPushEnabled;
    }

    public static String getAppVersionName() {
        try {
            return Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, such as the package lookup throwing NameNotFoundException, yields null
            // instead of propagating.
            return null;
        }
    }

    public static String getAppVersionCode() {
        try {
            // Concatenating with an empty string turns the int versionCode into text, so 42
            // becomes "42".
            return ""+Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(Ixlera.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Only HMS maps to "harmony_os"; GMS, a null service or any other type falls through to
     * "android".
     */
    private static String resolveMessagingServiceName() {
        MessagingServiceType messagingService = Ixlera.getMessagingService();
        if (messagingService != null) {
            if (messagingService == MessagingServiceType.GMS) {
                return "android";
            } else if (messagingService == MessagingServiceType.HMS) {
                return "harmony_os";
            }
        }
        return "android";
    }

    private static String resolveDeviceType() {
        if (Ixlera.getApplicationContext().getResources().getBoolean(R.bool.isTablet)) {
            return "TABLET";
        } else {
            return "SMARTPHONE";
        }
    }

    @NonNull
    public static Point getDisplaySize() {
        Point size = new Point();
        WindowManager wm = (WindowManager) Ixlera.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // If the window manager or its display is missing, the Point stays at 0,0, so the result
        // is never null.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                display.getSize(size);
            }
        }
        return size;
    }

    public static String getNotificationStatus() {
        return isNotificationEnabled() ? "enabled" : "disabled";
    }

    public static boolean isBackgroundRestricted2() {
        // ActivityManager.isBackgroundRestricted is true when the user has restricted this app's
        // background activity.
        return ((ActivityManager) Ixlera.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
    }

    @SuppressLint("ConstantLocale")
    public interface DeviceInfo {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String deviceType = DeviceInfoUtils.getDeviceType();
        String messagingServiceName = DeviceInfoUtils.getMessagingServiceName();
        String osVersion = Build.VERSION.RELEASE;
        String language = Locale.getDefault().getLanguage();
        String notificationStatus = DeviceInfoUtils.getNotificationStatus();
    }
}
