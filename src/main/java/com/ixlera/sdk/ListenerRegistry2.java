package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton holding session listeners; each gets an empty extras map.
 */
public class ListenerRegistry2 implements Marker2 {
    private static volatile ListenerRegistry2 instance = null;
    private static List<ClientSessionListener> listeners;

    private ListenerRegistry2() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

    }

    public static ListenerRegistry2 getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry2.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new ListenerRegistry2();
                }
            }
        }

        return instance;
    }


    public void addListener(ClientSessionListener listener) {
        // A listener already registered is not added twice.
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
