/*
 * Process-wide registry of ClientSessionListener objects that also acts as their
 * SessionEventSource: each listener is added at most once, and notifyListeners calls them in
 * registration order with this registry as the source.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListenerRegistry implements SessionEventSource {

    private static volatile ListenerRegistry instance;
    /**
     * Plain ArrayList shared through the singleton; a listener that registers another from inside
     * onSessionEvent changes it during the loop in notifyListeners, which the iterator rejects
     * with ConcurrentModificationException.
     */
    private static List<ClientSessionListener> listeners;

    private ListenerRegistry() {
        // The constructor is private, so outside getInstance only reflection reaches it; once
        // instance is set, this check refuses to build a second object.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Double-checked locking on a volatile field. The listener list is created once, under the
     * lock, before the instance is published.
     */
    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void addListener(ClientSessionListener clientSessionListener) {
        // contains compares with equals, so a listener equal to one already present is ignored
        // rather than notified twice.
        if (!listeners.contains(clientSessionListener)) listeners.add(clientSessionListener);
    }

    public void notifyListeners() {
        for (ClientSessionListener listener : listeners) {
            // Each listener gets its own new empty map, so changes one listener makes to it are
            // invisible to the next.
            listener.onSessionEvent(this, new HashMap<>());
        }
    }
}
