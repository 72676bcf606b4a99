/*
 * Keeps an entries map and, when the drawable callback is a View, that view's application context.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class CallbackCache {

    public static final Object LOCK = new Object();
    public final String key;
    public final Map entries;
    public final Context appContext;

    public CallbackCache(Drawable.Callback callback, HashMap entries) {
        key = null;
        // TextUtils.isEmpty treats null as empty, and key was just set to null, so no exception is
        // thrown here.
        if (!TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        // The map is stored by reference, so later changes the caller makes are visible through
        // entries.
        this.entries = entries;
        // A callback that is not a View leaves appContext null.
        if (!(callback instanceof View)) {
            appContext = null;
        } else {
            Context context = ((View) callback).getContext();
            appContext = context.getApplicationContext();
        }
    }
}
