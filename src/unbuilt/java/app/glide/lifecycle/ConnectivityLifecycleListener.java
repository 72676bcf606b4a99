/*
 * Ties a per-context connectivity registry to lifecycle events. On start, the held manager joins
 * the registry's listener set and the registry refreshes. On stop, the manager leaves the set, and
 * if the set is then empty while registered is true, the network callback is unregistered. Every
 * change to the set happens while holding the registry's lock, and destroy does nothing.
 */
package app.glide.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import app.glide.supplier.ValueSupplier;
import app.monitor.MonitorState;

import java.util.HashSet;

public final class ConnectivityLifecycleListener implements LifecycleListenerBase {

    public final Context appContext;
    public final com.bumptech.glide.l_2 requestManager;

    public ConnectivityLifecycleListener(Context context, com.bumptech.glide.l_2 requestManager) {
        // Keeps the application context rather than the given one, so this listener does not keep
        // an Activity alive.
        this.appContext = context.getApplicationContext();
        this.requestManager = requestManager;
    }

    @Override
    public final void onStart() {
        Context context = this.appContext;
        ConnectivityMonitorRegistry registry = ConnectivityMonitorRegistry.get(context);
        com.bumptech.glide.l_2 manager = this.requestManager;
        synchronized (registry) {
            ((HashSet) registry.listeners).add(manager);
            registry.refresh();
        }
    }

    @Override
    public final void onStop() {
        Context context = this.appContext;
        ConnectivityMonitorRegistry registry = ConnectivityMonitorRegistry.get(context);
        com.bumptech.glide.l_2 manager = this.requestManager;
        synchronized (registry) {
            ((HashSet) registry.listeners).remove(manager);
            // Example: with two managers started, one stops and the callback stays. When the
            // second stops, the set empties, the callback is unregistered and registered becomes
            // false, which blocks a repeat unregister.
            if (registry.registered) {
                if (((HashSet) registry.listeners).isEmpty()) {
                    MonitorState monitorState = (MonitorState) registry.holder;
                    ValueSupplier connectivity = (ValueSupplier) monitorState.connectivityManagerSupplier;
                    NetworkChangeCallback callback = (NetworkChangeCallback) monitorState.networkCallback;
                    ((ConnectivityManager) connectivity.get()).unregisterNetworkCallback(callback);
                    registry.registered = false;
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
