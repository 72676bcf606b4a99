/*
 * Singleton sign-in signal. getInstance creates the instance and its receiver list together,
 * addReceivable adds a receiver once, and dispatch calls each one in order.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * A signal fired when a client signs in.
 * </p>
 */
public class ClientSignInSignal implements BaseSignal {

    private static volatile ClientSignInSignal instance;
    private static List<SignalReceivable> receivables;

    /**
     * The receiver list is created only here, together with the instance, so addReceivable and
     * dispatch always find it set.
     */
    public static ClientSignInSignal getInstance() {
        if (instance == null) {
            synchronized (ClientSignInSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new ClientSignInSignal();
                }
            }
        }
        return instance;
    }

    public void addReceivable(SignalReceivable receivable) {
        // Duplicates are found with equals, so a receiver already in the list is not added again.
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    private ClientSignInSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void dispatch() {
        for (SignalReceivable receiver : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            // The map is always empty here; receivers tell this signal apart from the others by
            // the signal argument.
            receiver.onSignal(this, params);
        }
    }
}
