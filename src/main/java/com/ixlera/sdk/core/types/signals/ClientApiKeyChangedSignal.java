/*
 * Singleton signal that tells registered receivers the client API key changed; dispatch calls them
 * in registration order with an empty parameter map.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientApiKeyChangedSignal implements BaseSignal {

    private static volatile ClientApiKeyChangedSignal instance;
    private static List<SignalReceivable> receivables;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static ClientApiKeyChangedSignal getInstance() {
        if (instance == null) {
            synchronized (ClientApiKeyChangedSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new ClientApiKeyChangedSignal();
                }
            }
        }
        return instance;
    }

    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    /**
     * Throws if the singleton already exists, so a second construction, for example through
     * reflection, fails instead of yielding another instance.
     */
    private ClientApiKeyChangedSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void dispatch() {
        for (SignalReceivable receiver : receivables) {
            // A new map per receiver keeps changes one receiver makes out of the next receiver's
            // call.
            HashMap<String, Object> params = new HashMap<>();
            receiver.onSignal(this, params);
        }
    }
}
