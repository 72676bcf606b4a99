/*
 * Builds VIEW intents for deep links and web URLs and starts them only when an activity can handle
 * them. Both open methods create their intent first and then pass it to startIntentIfResolvable,
 * so an unresolvable intent is dropped silently. cutUrl and isValidUrl are plain string checks.
 */
package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * SystemUtils  class that holds methods used for opening URLs and deep links
 */
public class SystemUtils {
    /**
     * Skips startActivity when nothing resolves, which would otherwise throw
     * ActivityNotFoundException.
     */
    private static void startIntentIfResolvable(Intent deeplinkIntent, Context context) {
        if (deeplinkIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(deeplinkIntent);
        }
    }

    /**
     * A string containing "://" becomes ACTION_VIEW with that URI as data; anything else is used
     * as the intent action name.
     */
    public static Intent createDeepLinkIntent(String deeplink, String packageName) {
        Intent deeplinkIntent;
        if (deeplink.contains("://")) {
            Uri deeplinkUri = Uri.parse(deeplink);
            deeplinkIntent = new Intent(Intent.ACTION_VIEW);
            deeplinkIntent.setData(deeplinkUri);
        } else {
            deeplinkIntent = new Intent(deeplink);
        }
        deeplinkIntent.setPackage(packageName);
        // Needed because the given context may not be an Activity.
        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return deeplinkIntent;
    }

    public static Intent createOpenUrlIntent(@NonNull String url) {
        url = url.startsWith("http") ? url : "https://" + url;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);

        return intent;
    }

    public static String cutUrl(String url) {
        // Returns the part between the scheme separator and the last slash, or the end if no path
        int begin = url.indexOf(":") + 3;
        int end = url.lastIndexOf("/");
        return url.substring(begin, end < begin ? url.length() : end);
    }

    public static Boolean isValidUrl(@NonNull String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static void openDeepLink(Context context, String deeplink) {
        // Limits the intent to this app's own package.
        Intent deeplinkIntent = createDeepLinkIntent(deeplink, context.getPackageName());
        startIntentIfResolvable(deeplinkIntent, context);
    }

    public static void openURL(Context context, @NonNull String url) {
        Intent intent;
        try {
            intent = createOpenUrlIntent(url);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        startIntentIfResolvable(intent, context);
    }

}
