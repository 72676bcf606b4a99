/*
 * Singleton signal announcing SDK initialization; receivers are called in registration order with
 * no parameter map at all.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializedSignal implements BaseSignal {

    private static volatile SdkInitializedSignal instance;
    private static List<SignalReceivable> receivables;

    public static SdkInitializedSignal getInstance() {
        if (instance == null) {
            synchronized (SdkInitializedSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new SdkInitializedSignal();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the receiver only when no equal receiver is already registered.
     */
    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    /**
     * Throws when an instance already exists, so getInstance stays the only way to obtain it.
     */
    private SdkInitializedSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void dispatch() {
        for (SignalReceivable receivable : receivables) {
            // params is null rather than an empty map, so receivers of this signal must not read
            // from it.
            receivable.onSignal(this, null);
        }
    }
}
