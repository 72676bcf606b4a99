/*
 * Logs Lottie warnings at most once per distinct message text. Each logged key is recorded in the
 * shared LoggedKeys.keys set, and a repeated key returns before logging.
 */
package lottie.util;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final LoggedKeys loggedKeys = new LoggedKeys();

    public static void logOnce(String key) {
        HashSet<String> hashSet = LoggedKeys.keys;
        if (hashSet.contains(key)) {
            return;
        }
        Log.w("LOTTIE", key, null);
        hashSet.add(key);
    }

    public static void logOnce(String key, Throwable throwable) {
        HashSet<String> hashSet = LoggedKeys.keys;
        if (hashSet.contains(key)) {
            return;
        }
        // Only the first call for a key is logged, so a later call with the same key but a
        // different throwable logs nothing.
        Log.w("LOTTIE", key, throwable);
        hashSet.add(key);
    }
}
