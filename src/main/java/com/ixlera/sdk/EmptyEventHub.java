/*
 * Lazily created singleton that keeps a de-duplicated list of session listeners. On
 * notifyListeners it calls each one with itself as source and a fresh empty map as payload.
 * getInstance must run first, since it is the only place the static list is created. The class
 * lock and the volatile field make that creation happen once across threads.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmptyEventHub implements SessionEventSource {
    private static volatile EmptyEventHub instance;
    private static List<ClientSessionListener> listeners;

    public static EmptyEventHub getInstance() {
        if (instance == null) {
            synchronized (EmptyEventHub.class) {
                if (instance == null) {
                    // Created under the lock, before the instance is published.
                    listeners = new ArrayList<>();
                    instance = new EmptyEventHub();
                }
            }
        }
        return instance;
    }

    public void addListener(ClientSessionListener listener) {
        // contains uses equals, so registering the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private EmptyEventHub() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }


    public void notifyListeners() {
        for (ClientSessionListener listener : listeners) {
            listener.onSessionEvent(this, new HashMap<String, Object>());
        }
    }

}
