/*
 * Singleton that records each distinct session listener once and calls every one with this hub as
 * source and a new empty map. Listeners therefore get a non-null payload that carries no data. The
 * instance and its static list are built together under a class lock in getInstance, which callers
 * must use because the constructor is private.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StateListenerHub implements SessionEventSource {
    private static volatile StateListenerHub instance;
    private static List<ClientSessionListener> listeners;

    public void addListener(ClientSessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyListeners() {
        for (ClientSessionListener listener : listeners) {
            listener.onSessionEvent(this, new HashMap<String, Object>());
        }
    }

    private StateListenerHub() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static StateListenerHub getInstance() {
        if (instance == null) {
            synchronized (StateListenerHub.class) {
                if (instance == null) {
                    // Create the list once, before publishing the instance.
                    listeners = new ArrayList<>();
                    instance = new StateListenerHub();
                }
            }
        }
        return instance;
    }

}
