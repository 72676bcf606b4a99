/*
 * Process-wide registry of ClientSessionListener objects. getInstance lazily builds the single
 * registry, addListener records listeners without duplicates, and notifyListeners calls each one
 * in the order it was added.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListenerRegistry implements SessionEventSource {
    private static volatile EventListenerRegistry instance;
    private static List<ClientSessionListener> listeners;

    /**
     * listeners is created once, under the lock, before the instance is published.
     */
    public static EventListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (EventListenerRegistry.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new EventListenerRegistry();
                }
            }
        }
        return instance;
    }
    public void addListener(ClientSessionListener listener){
        // contains compares with equals, so adding the same listener twice leaves one entry, and
        // that listener is notified once.
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    private EventListenerRegistry() {
        // Once instance is set, any further construction throws, which keeps getInstance the only
        // way to obtain the registry.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void notifyListeners(){
        for (ClientSessionListener listener: listeners){
            // Each listener gets its own fresh empty map, so entries one listener puts in it are
            // never seen by the next.
            HashMap<String, Object> data = new HashMap<>();
            listener.onSessionEvent(EventListenerRegistry.getInstance(), data);
        }
    }
}
