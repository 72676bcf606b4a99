/*
 * Lazily created singleton that tells registered ClientSessionListener objects a session has
 * ended. Each listener receives the notifier itself as the source and the reason in a map under
 * reasonKey. The static listener list is created inside getInstance2 together with the instance,
 * so every instance method sees a non-null list.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SessionEndNotifier implements SessionEventSource {

    public static String reasonKey = "REASON";

    private static volatile SessionEndNotifier instance;
    private static List<ClientSessionListener> listeners;

    /**
     * The listener list is created once, under the lock, before the instance is published.
     */
    public static SessionEndNotifier getInstance2() {
        if (instance == null) {
            synchronized (SessionEndNotifier.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new SessionEndNotifier();
                }
            }
        }
        return instance;
    }

    public void addListener(ClientSessionListener listener) {
        // A listener already present, compared by equals, is not added a second time, so it is
        // notified once per call.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyListeners(ClientSessionEndReason reason) {
        for (ClientSessionListener listener : listeners) {
            // Each listener gets its own new map, so changes one listener makes to it are not seen
            // by the next.
            HashMap<String, Object> data = new HashMap<>();
            data.put(reasonKey, reason);
            listener.onSessionEvent(this, data);
        }
    }

    private SessionEndNotifier() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }
}
