/*
 * On the main thread, passes one connectivity change to every listener in a shared registry set.
 */
package app.glide.lifecycle;

import app.glide.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectivityDispatcher implements ConnectivityChangeListener {
    public final ConnectivityMonitorRegistry registry;

    public ConnectivityDispatcher(ConnectivityMonitorRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        ThreadUtils.assertMainThread();
        ArrayList arrayList;
        // Copies the set while holding the registry lock, the same lock the lifecycle listener
        // holds when it adds or removes. Listeners are then called outside the lock, so a callback
        // can change the set without a concurrent-modification error.
        synchronized (registry) {
            arrayList = new ArrayList((HashSet) this.registry.listeners);
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ConnectivityChangeListener listener = (ConnectivityChangeListener) iterator.next();
            listener.onConnectivityChanged(isConnected);
        }
    }
}
