/*
 * Reads the notification icon and its accent color from the app's manifest meta-data, falling back
 * to SDK resources when a key is missing or zero; every call fetches the meta-data bundle afresh
 * through the PackageManager.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixlera.sdk.core.Ixlera;
import pl.jaltavik.eobuwieapp.R;

public class NotificationDefaults {

    /**
     * Returns null after printing the stack trace if the PackageManager cannot find the app's own
     * package, and both getters treat that as no meta-data.
     */
    private static Bundle loadMetaData() {
        Context context = Ixlera.getApplicationContext();

        try {
            int flags = PackageManager.GET_META_DATA;
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getApplicationInfo().packageName, flags);

            return ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getNotificationColor() {
        Bundle metaData = loadMetaData();

        // Bundle.getInt returns 0 for an absent key, so 0 means not set, and a value explicitly
        // configured as 0 also falls back to the default.
        if (metaData != null && metaData.getInt("com.ixlera.sdk.messaging.notification_icon_color") != 0) {
            return metaData.getInt("com.ixlera.sdk.messaging.notification_icon_color");
        }

        return R.color.ixleraWhite;
    }

    public static int getNotificationIcon() {
        Bundle metaData = loadMetaData();

        if (metaData != null && metaData.getInt("com.ixlera.sdk.messaging.notification_icon") != 0) {
            return metaData.getInt("com.ixlera.sdk.messaging.notification_icon");
        }

        return R.drawable.ixlera_ic_default_icon;
    }
}
