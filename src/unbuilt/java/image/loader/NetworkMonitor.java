/*
 * Ties a weakly held image loader to system callbacks and network state. Every callback first
 * checks whether the loader is still reachable, and if it was collected, calls unregister to tear
 * down. registerNetworkObserver creates a connectivity observer at most once and seeds
 * networkEnabled from it, while onTrimMemory and onLowMemory pass trim levels to the loader's
 * memory cache state. The public methods synchronise on this instance, so registration, teardown
 * and trimming never interleave.
 */
package image.loader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.compose.foundation.lazy.layout.o1_2;

import app.assets.BrowserUtil2;
import app.buffer.BufferHolder;
import app.core3.ImageLoader;

import compat.ContextCompat;

import java.lang.ref.WeakReference;

import memory.CacheState;

import network.ConnectivityObserver;

/**
 * Reacts to memory pressure and tracks the network state for an image loader
 * that is held only through a weak reference.
 */
public final class NetworkMonitor implements ComponentCallbacks2 {
    /**
     * Weak, so this monitor does not keep the loader alive; get() returning null means it was
     * collected.
     */
    public final WeakReference imageLoaderRef;
    public ConnectivityObserver connectivityObserver;
    /**
     * Read only by unregister, which skips unregistering component callbacks while this is null.
     */
    public Context context;
    /**
     * Makes unregister run its teardown only once; later calls return immediately.
     */
    public boolean shutdown;
    public boolean networkEnabled; // last known online state

    public NetworkMonitor(ImageLoader imageLoader) {
        this.imageLoaderRef = new WeakReference<>(imageLoader);
        // Starts true, so the loader counts as online until an observer reports otherwise.
        this.networkEnabled = true;
    }

    public final synchronized void registerNetworkObserver() {
        ImageLoader imageLoader = (ImageLoader) imageLoaderRef.get();
        if (imageLoader != null) {
            // A second call keeps the existing observer and does not refresh networkEnabled.
            if (connectivityObserver == null) {
                ConnectivityObserver observer;
                // A real observer needs disk caching enabled, an available ConnectivityManager and
                // a granted ACCESS_NETWORK_STATE permission (0 is PERMISSION_GRANTED). Any miss,
                // or an exception from the constructor, falls back to BrowserUtil2.
                if (imageLoader.options.diskCacheEnabled) {
                    Context context1 = imageLoader.context;
                    ConnectivityManager connectivityManager = ContextCompat.getSystemService(context1, ConnectivityManager.class);
                    if (connectivityManager != null && ContextCompat.checkSelfPermission(context1, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                        try {
                            observer = new o1_2(connectivityManager, this);
                        } catch (Exception e) {
                            observer = new BrowserUtil2();
                        }
                    } else {
                        observer = new BrowserUtil2();
                    }
                } else {
                    observer = new BrowserUtil2();
                }

                connectivityObserver = observer;
                // Seeds the online flag from the chosen observer's current state.
                networkEnabled = observer.isConnected();
            }
        } else {
            // A collected loader gets teardown instead of registration.
            unregister();
        }
    }

    public final synchronized void unregister(){
        if (shutdown) return;
        shutdown = true;
        if (context != null) {
            context.unregisterComponentCallbacks(this);
        }
            if (connectivityObserver != null) {
            connectivityObserver.shutdown();
        }
        // Clearing the reference makes later callbacks see null; their unregister calls then
        // return early because shutdown is set.
        imageLoaderRef.clear();
    };

    @Override
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        ImageLoader imageLoader = (ImageLoader) imageLoaderRef.get();
        if (imageLoader == null) {
            // Configuration changes only serve as a liveness check for the loader.
            this.unregister();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Treats low memory as level 80, TRIM_MEMORY_COMPLETE, the most severe trim level.
        this.onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        ImageLoader imageLoader = (ImageLoader)this.imageLoaderRef.get();
        if (imageLoader != null) {
            // Nothing is trimmed while the memory cache state is null.
            CacheState value = (CacheState)imageLoader.memoryCache.getValue();
            if (value != null) {
                value.cache.trimMemory(level);
                BufferHolder buffer = value.bufferHolder;
                synchronized(buffer){
                    // Stale entries are dropped for level 10 and above, except 20 (UI hidden). For
                    // example, 80 removes, 20 skips and 5 skips. The cache itself is trimmed at
                    // every level.
                    if (level >= 10 && level != 20) {
                        buffer.removeStaleEntries();
                    }
                }
            }
        } else {
            this.unregister();
        }

    }
}
