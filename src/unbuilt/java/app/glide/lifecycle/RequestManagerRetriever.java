/*
 * Returns an m_2 for a Context. On the main thread, each FragmentActivity gets one m_2 per
 * lifecycle, cached in a map, driven by a LifecycleListenerManager and removed when that lifecycle
 * is destroyed. A ContextWrapper is unwrapped to its base context and tried again. Background
 * threads, Application contexts and all other contexts share one application-wide m_2, built on
 * first use.
 */
package app.glide.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.p_2;

import app.assets.AgreementStyle;
import app.assets.AssetSourceHandler;
import app.assets.BrowserUtil2;
import app.assets.SharedUtils;
import app.browser2.MediaCodecBridge;
import app.glide.config.DeviceFeatures;
import app.glide.util.ThreadUtils;

import java.util.HashMap;

import app.repository.StubRepository;

public final class RequestManagerRetriever implements Handler.Callback {

    public static final MediaCodecBridge DEFAULT_FACTORY = new MediaCodecBridge(0);
    public final StubRepository requestManagers = new StubRepository(DEFAULT_FACTORY);
    /**
     * It is volatile and written once under the instance lock, so the double-checked read below
     * sees a fully built object.
     */
    public volatile com.bumptech.glide.m_2 applicationManager;
    public final ActivityRegistrar fragmentRegistrar;

    public RequestManagerRetriever() {
        // DecorViewRegistrar is used only when DeviceFeatures reports both isSupported and
        // isEnabled; otherwise a BrowserUtil2 is used.
        ActivityRegistrar registrar = (!DeviceFeatures.isSupported || !DeviceFeatures.isEnabled) ? new BrowserUtil2(0) : new DecorViewRegistrar();
        this.fragmentRegistrar = registrar;
    }

    public final com.bumptech.glide.m_2 get(Context context) {
        // A null context is rejected before any thread or type check.
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] chars = ThreadUtils.CHARS;
        // Activity-scoped handling needs the main thread; an Application context or a background
        // call goes to the shared instance.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
                if (!onMainThread) {
                    return get(fragmentActivity.getApplicationContext());
                }
                // Throws rather than creating an instance for an activity that is already
                // destroyed.
                if (fragmentActivity.isDestroyed()) {
                    throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                }
                this.fragmentRegistrar.register(fragmentActivity);
                Activity activity = findActivity(fragmentActivity);
                // The new m_2 starts at once unless the activity found through the wrapper chain
                // is finishing; when no activity is found, it starts.
                boolean startNow = activity == null || !activity.isFinishing();
                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(fragmentActivity.getApplicationContext());
                StubRepository managers = this.requestManagers;
                p_2 lifecycle = fragmentActivity.getLifecycle();
                fragmentActivity.getSupportFragmentManager();
                managers.getClass();
                ThreadUtils.assertMainThread();
                ThreadUtils.assertMainThread();
                // The lookup key is the activity's lifecycle, so repeated calls for the same
                // activity return the same instance.
                com.bumptech.glide.m_2 existing = (com.bumptech.glide.m_2) ((HashMap) managers.map).get(lifecycle);
                if (existing == null) {
                    LifecycleListenerManager listenerManager = new LifecycleListenerManager(lifecycle);
                    MediaCodecBridge factory = (MediaCodecBridge) managers.factory;
                    AgreementStyle treeNode = new AgreementStyle(0);
                    factory.getClass();
                    com.bumptech.glide.m_2 created = new com.bumptech.glide.m_2(glide, listenerManager, treeNode, fragmentActivity);
                    ((HashMap) managers.map).put(lifecycle, created);
                    // addListener replays the current state, so if the lifecycle were already
                    // DESTROYED the remover would delete the just-stored entry at once.
                    listenerManager.addListener(new RequestManagerRemover(managers, lifecycle));
                    if (startNow) {
                        created.onStart();
                    }
                    return created;
                }
                return existing;
            }
            // If the base context reaches an application context, retries with that base;
            // otherwise falls through to the shared instance.
            if (context instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper) context;
                if (wrapper.getBaseContext().getApplicationContext() != null) {
                    return this.get(wrapper.getBaseContext());
                }
            }
        }
        // Double-checked locking: the first caller builds the shared m_2 from the application
        // context, and later calls reuse it.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context.getApplicationContext());
                    SharedUtils factory = new SharedUtils(14);
                    AssetSourceHandler connectivityMonitorFactory = new AssetSourceHandler(0);
                    this.applicationManager = new com.bumptech.glide.m_2(glide, factory, connectivityMonitorFactory, context.getApplicationContext());
                }
            }
        }
        return this.applicationManager;
    }

    /**
     * Follows getBaseContext links until it finds an Activity; returns null when the chain ends on
     * a context that is not a wrapper.
     */
    public static Activity findActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            activity = findActivity(contextWrapper.getBaseContext());
            return activity;
        } else {
            return activity;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
