/*
 * Singleton signal that tells registered receivers to refresh their token; each receiver is called
 * in registration order with an empty map.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefreshFCMTokenSignal implements BaseSignal {

    private static volatile RefreshFCMTokenSignal instance;
    private static List<SignalReceivable> receivables;

    public static RefreshFCMTokenSignal getInstance() {
        if (instance == null) {
            synchronized (RefreshFCMTokenSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new RefreshFCMTokenSignal();
                }
            }
        }
        return instance;
    }

    /**
     * Receivers equal to one already in the list are ignored.
     */
    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    /**
     * Guards the singleton: once the instance exists, any further construction throws.
     */
    private RefreshFCMTokenSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void dispatch() {
        for (SignalReceivable receiver : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            receiver.onSignal(this, params);
        }
    }
}
