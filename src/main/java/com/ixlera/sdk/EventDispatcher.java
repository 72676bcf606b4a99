/*
 * Singleton that delivers keyed session events to its listeners; each gets its own one-entry map
 * of eventId to value, with the dispatcher as source. publish delivers at once when a listener
 * exists. With none registered it retries once after one second through publishDelayed, whose task
 * goes through the static dispatch helper into notifyListeners. The copy-on-write list lets a
 * listener be added during delivery without disturbing the running loop.
 */
package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EventDispatcher implements SessionEventSource {
    private static volatile EventDispatcher instance;
    private static List<ClientSessionListener> listeners;

    public static void dispatch(EventDispatcher instance, String eventId, Object value) {
        instance.notifyListeners(eventId, value);
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    // Set inside the lock, before the instance is published.
                    listeners = new CopyOnWriteArrayList<>();
                    instance = new EventDispatcher();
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

    private EventDispatcher() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    private void notifyListeners(String eventId, Object value) {
        for (ClientSessionListener listener : listeners) {
            // A separate map per listener keeps one listener's changes to its payload from
            // reaching the next.
            HashMap<String, Object> payload = new HashMap<String, Object>();
            payload.put(eventId, value);
            listener.onSessionEvent(this, payload);
        }
    }

    public void publish(String eventId, Object value) {
        // If no listener has registered by the time the delayed task runs, nobody receives the
        // event and it is dropped, with no further retry.
        if(listeners.isEmpty()) {
            publishDelayed(eventId, value);
        } else {
            for (ClientSessionListener listener : listeners) {
                HashMap<String, Object> payload = new HashMap<String, Object>();
                payload.put(eventId, value);
                listener.onSessionEvent(this, payload);
            }
        }
    }

    public void publishDelayed(String eventId, Object value) {
        // Creates a new executor per call; it is shut down once the delayed task has run.
        ScheduledExecutorService reloadDelayExecutor = Executors.newSingleThreadScheduledExecutor();
        reloadDelayExecutor.schedule(() -> dispatch(this, eventId, value), 1, TimeUnit.SECONDS);
        reloadDelayExecutor.shutdown();
    }
}
