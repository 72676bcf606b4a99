/*
 * Resolves the notification small icon and its color from the app's manifest meta-data, falling
 * back to SDK resource ids when a key is absent.
 */
package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.core.Ixlera;

public class NotificationIconUtils {

    private static Bundle getMetaData() {
        Context context = Ixlera.getApplicationContext();
        try {
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled; without it the
            // bundle is null.
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getApplicationInfo().packageName, PackageManager.GET_META_DATA);
            return app.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup returns null, which both getters treat as no configuration.
        return null;
    }

    public static int getNotificationIconColor() {
        Bundle metaData = getMetaData();
        // Bundle.getInt returns 0 for a missing key, so a configured value of 0 cannot be told
        // apart from unset and also falls back.
        if (metaData != null && metaData.getInt("com.ixlera.sdk.messaging.notification_icon_color") != 0) {
            return metaData.getInt("com.ixlera.sdk.messaging.notification_icon_color");
        }

        return R.color.ixleraWhite;
    }

    public static int getNotificationIcon() {
        Bundle metaData = getMetaData();
        if (metaData != null && metaData.getInt("com.ixlera.sdk.messaging.notification_icon") != 0) {
            return metaData.getInt("com.ixlera.sdk.messaging.notification_icon");
        }

        return R.drawable.ixlera_ic_default_icon;
    }
}
