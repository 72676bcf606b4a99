/*
 * Keeps one process-wide notifier whose static listener list is created by getInstance;
 * notifyListeners calls each registered ClientSessionListener immediately on the caller's thread,
 * passing this notifier as source and a new empty map.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TokenRefreshNotifier implements SessionEventSource {
    private static volatile TokenRefreshNotifier instance = null;
    private static List<ClientSessionListener> listeners;

    private TokenRefreshNotifier() {
        // Throws once an instance exists, so no second object can be built after getInstance has
        // run.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

    }

    public static TokenRefreshNotifier getInstance() {
        if (instance == null) {
            synchronized (TokenRefreshNotifier.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new TokenRefreshNotifier();
                }
            }
        }

        return instance;
    }


    public void addListener(ClientSessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyListeners() {
        for (ClientSessionListener listener : listeners) {
            listener.onSessionEvent(this, new HashMap<>());
        }
    }

}
