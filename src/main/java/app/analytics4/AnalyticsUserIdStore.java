/*
 * Lazily reads a stored user ID from the default shared preferences into a static field, at most
 * once per process. A volatile flag gives a lock-free fast path, and the write lock serializes the
 * first load.
 */
package app.analytics4;

import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AnalyticsUserIdStore {
    public static String userId;
    public static volatile boolean initialized;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * A null from preferences still marks the store as loaded, so an absent key is not looked up
     * again on later calls.
     */
    public static void loadUserId() {
        if (initialized) {
            return;
        }
        lock.writeLock().lock();
        try {
            // Checked again under the lock so the preferences are read only once.
            if (!initialized) {
                userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                        .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                // The flag is set after userId, so a thread that sees the volatile true on the
                // fast path also sees the stored userId.
                initialized = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
