/*
 * Singleton holding a de-duplicated list of session listeners, and calling each one with this hub
 * as source and a null payload, so listeners cannot read event data from it. The list is created
 * only inside getInstance, under a class lock and a volatile field, so every use goes through that
 * method first.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.List;

public class EventListenerHub implements SessionEventSource {
    private static volatile EventListenerHub instance;
    private static List<ClientSessionListener> listeners;

    public static EventListenerHub getInstance() {
        if (instance == null) {
            synchronized (EventListenerHub.class) {
                if (instance == null) {
                    // Created once, before the instance is published to other threads.
                    listeners = new ArrayList<>();
                    instance = new EventListenerHub();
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

    private EventListenerHub() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void notifyListeners() {
        for (ClientSessionListener listener : listeners) {
            listener.onSessionEvent(this, null);
        }
    }

}
